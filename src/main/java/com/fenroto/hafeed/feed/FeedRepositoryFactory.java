/*
 * Builds CommentsRepository objects from three providers: the database, the pictures API and a
 * connection-state error handler. The providers are stored as given and read only when an instance
 * is requested, so each request uses whatever the providers hand out at that moment. create is a
 * static shorthand for the constructor.
 */
package com.fenroto.hafeed.feed;

import dagger.internal.Factory;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.domain.network.ConnectionState;

import javax.inject.Provider;

public final class FeedRepositoryFactory implements Factory<CommentsRepository> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<IPicturesFeedAPI> apiProvider;
    private final Provider<ConnectionState> errorHandlerProvider;

    public FeedRepositoryFactory(Provider<AppDatabase> databaseProvider, Provider<IPicturesFeedAPI> apiProvider,
                                 Provider<ConnectionState> errorHandlerProvider) {
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FeedRepositoryFactory create(Provider<AppDatabase> databaseProvider,
                                               Provider<IPicturesFeedAPI> apiProvider, Provider<ConnectionState> errorHandlerProvider) {
        return new FeedRepositoryFactory(databaseProvider, apiProvider, errorHandlerProvider);
    }

    public CommentsRepository newInstance() {
        // Each call constructs a separate repository and asks every provider once, in the order
        // database, API, error handler, which matches the repository constructor's parameters.
        return new CommentsRepository(databaseProvider.get(), apiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Gives the same result as newInstance.
     */
    @Override
    public CommentsRepository get() {
        return newInstance();
    }
}
