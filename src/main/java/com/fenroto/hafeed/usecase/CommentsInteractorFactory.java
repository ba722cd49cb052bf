/*
 * Dagger factory for CommentsInteractor: each get pulls a comments repository and an auth
 * repository from the providers it was given and builds a new interactor. Neither provider is read
 * at construction, only inside get, so the factory can be wired before their targets exist.
 * DaggerAppComponent wraps the factory in DoubleCheck, so get runs once.
 */
package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.CommentsRepository;

import javax.inject.Provider;

public final class CommentsInteractorFactory implements dagger.internal.Factory<CommentsInteractor> {

    private final Provider<CommentsRepository> commentsRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    public CommentsInteractorFactory(Provider<CommentsRepository> commentsRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.commentsRepositoryProvider = commentsRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static CommentsInteractorFactory create(Provider<CommentsRepository> commentsRepositoryProvider,
                                                Provider<AuthRepository> authRepositoryProvider) {
        return new CommentsInteractorFactory(commentsRepositoryProvider, authRepositoryProvider);
    }

    @Override
    public CommentsInteractor get() {
        return new CommentsInteractor(commentsRepositoryProvider.get(), authRepositoryProvider.get());
    }
}
