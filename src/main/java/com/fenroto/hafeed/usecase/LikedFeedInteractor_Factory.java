/*
 * Dagger factory for LikedFeedInteractor that caches no instance, so each injection gets a
 * separate interactor, and if the providers return new objects it gets new dependencies too.
 */
package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikedPicturesStore;

import javax.inject.Provider;

/**
 * Builds a new LikedFeedInteractor on every get(), taking its dependencies from their providers at
 * call time.
 */
public final  class LikedFeedInteractor_Factory  implements dagger.internal.Factory<LikedFeedInteractor> {
   private final Provider<LikedPicturesStore> likedFeedRepositoryProvider;
   private final Provider<AuthRepository> authRepositoryProvider;

   @Override
   public LikedFeedInteractor get() {
      // The arguments go in constructor order: the liked-pictures store first, then the auth
      // repository.
      return new LikedFeedInteractor(this.likedFeedRepositoryProvider.get(), this.authRepositoryProvider.get());
   }

   public LikedFeedInteractor_Factory(Provider<LikedPicturesStore> likedFeedRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
      this.likedFeedRepositoryProvider = likedFeedRepositoryProvider;
      this.authRepositoryProvider = authRepositoryProvider;
   }

   /**
    * Builds a new factory on every call, so it shares no state with other callers.
    */
   public static LikedFeedInteractor_Factory create(Provider<LikedPicturesStore> likedFeedRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
      return new LikedFeedInteractor_Factory(likedFeedRepositoryProvider, authRepositoryProvider);
   }
}
