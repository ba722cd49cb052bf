/*
 * Produces LikeStore objects from providers of the database, the pictures API and the
 * connection-state error handler. The providers are stored unchanged and read only on demand.
 * create is a static equivalent of the constructor, and get delegates to newInstance.
 */
package com.fenroto.hafeed.feed;

import dagger.internal.Factory;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.domain.network.ConnectionState;

import javax.inject.Provider;

public final class LikeStoreFactory implements Factory<LikeStore> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<IPicturesFeedAPI> apiProvider;
    private final Provider<ConnectionState> errorHandlerProvider;

    public LikeStoreFactory(Provider<AppDatabase> databaseProvider, Provider<IPicturesFeedAPI> apiProvider,
                            Provider<ConnectionState> errorHandlerProvider) {
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LikeStoreFactory create(Provider<AppDatabase> databaseProvider,
                                          Provider<IPicturesFeedAPI> apiProvider, Provider<ConnectionState> errorHandlerProvider) {
        return new LikeStoreFactory(databaseProvider, apiProvider, errorHandlerProvider);
    }

    public LikeStore newInstance() {
        // Each call builds a separate LikeStore and reads each provider once. The @Singleton mark
        // on LikeStore has no effect on this direct constructor call.
        return new LikeStore(databaseProvider.get(), apiProvider.get(), errorHandlerProvider.get());
    }

    @Override
    public LikeStore get() {
        return newInstance();
    }
}
