/*
 * Produces LikedPicturesStore objects from providers of the database, the pictures API and the
 * connection-state error handler. The providers are kept as given and read only when an instance
 * is requested. create is a static shorthand for the constructor, and get delegates to
 * newInstance.
 */
package com.fenroto.hafeed.feed;

import dagger.internal.Factory;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.domain.network.ConnectionState;

import javax.inject.Provider;

public final class LikedPicturesStoreFactory implements Factory<LikedPicturesStore> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<IPicturesFeedAPI> apiProvider;
    private final Provider<ConnectionState> errorHandlerProvider;

    public LikedPicturesStoreFactory(Provider<AppDatabase> databaseProvider,
                                     Provider<IPicturesFeedAPI> apiProvider, Provider<ConnectionState> errorHandlerProvider) {
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LikedPicturesStoreFactory create(Provider<AppDatabase> databaseProvider,
                                                   Provider<IPicturesFeedAPI> apiProvider, Provider<ConnectionState> errorHandlerProvider) {
        return new LikedPicturesStoreFactory(databaseProvider, apiProvider, errorHandlerProvider);
    }

    public LikedPicturesStore newInstance() {
        // Each call constructs a separate store and asks each provider once. The @Singleton mark
        // on the store has no effect on this direct constructor call.
        return new LikedPicturesStore(databaseProvider.get(), apiProvider.get(), errorHandlerProvider.get());
    }

    @Override
    public LikedPicturesStore get() {
        return newInstance();
    }
}
