/*
 * Dagger factory for FeedInteractor: get reads one PictureFeedStore and one AuthRepository from
 * its providers and builds a new interactor each time. Nothing is resolved at construction, only
 * inside get. The single shared interactor comes from the DoubleCheck wrapper in
 * DaggerAppComponent, not from this class.
 */
package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.PictureFeedStore;

import javax.inject.Provider;

public final class FeedInteractorFactory implements dagger.internal.Factory<FeedInteractor> {

    private final Provider<PictureFeedStore> feedRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    public FeedInteractorFactory(Provider<PictureFeedStore> feedRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static FeedInteractorFactory create(Provider<PictureFeedStore> feedRepositoryProvider,
                                                Provider<AuthRepository> authRepositoryProvider) {
        return new FeedInteractorFactory(feedRepositoryProvider, authRepositoryProvider);
    }

    @Override
    public FeedInteractor get() {
        return new FeedInteractor(feedRepositoryProvider.get(), authRepositoryProvider.get());
    }
}
