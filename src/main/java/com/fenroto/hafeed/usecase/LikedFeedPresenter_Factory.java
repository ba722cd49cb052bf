package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikedPicturesStore;

import javax.inject.Provider;

/**
 * Builds a new LikedFeedPresenter on every get(), taking its dependencies from their providers at
 * call time.
 */
public final  class LikedFeedPresenter_Factory  implements dagger.internal.Factory<LikedFeedPresenter> {
   private final Provider<LikedPicturesStore> likedFeedRepositoryProvider;
   private final Provider<AuthRepository> authRepositoryProvider;

   @Override
   public LikedFeedPresenter get() {
      return new LikedFeedPresenter(((LikedPicturesStore)this.likedFeedRepositoryProvider.get()), ((AuthRepository)this.authRepositoryProvider.get()));
   }

   public LikedFeedPresenter_Factory(Provider<LikedPicturesStore> likedFeedRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
      this.likedFeedRepositoryProvider = likedFeedRepositoryProvider;
      this.authRepositoryProvider = authRepositoryProvider;
   }

   /**
    * Static entry point that wraps the two providers in a fresh factory.
    */
   public static LikedFeedPresenter_Factory create(Provider<LikedPicturesStore> likedFeedRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
      return new LikedFeedPresenter_Factory(likedFeedRepositoryProvider, authRepositoryProvider);
   }
}
