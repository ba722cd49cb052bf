/*
 * Dagger factory that returns a new ConnectionState on every get; one shared INSTANCE serves all
 * callers because the factory holds no state.
 */
package com.fenroto.hafeed.domain.network;

public final class ConnectionStateFactory implements dagger.internal.Factory<ConnectionState> {
    private static final ConnectionStateFactory INSTANCE = new ConnectionStateFactory();

    public static ConnectionStateFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ConnectionState get() {
        return new ConnectionState();
    }
}
