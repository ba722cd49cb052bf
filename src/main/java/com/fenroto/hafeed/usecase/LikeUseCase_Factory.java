/*
 * Builds LikeUseCase instances: each get() asks both providers for their current instance and
 * constructs a new use case from them, and create only wraps the providers.
 */
package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikeStore;

import javax.inject.Provider;

public final  class LikeUseCase_Factory  implements dagger.internal.Factory<LikeUseCase> {
   private final Provider<LikeStore> likeRepositoryProvider;
   private final Provider<AuthRepository> authRepositoryProvider;

   @Override
   public LikeUseCase get() {
      // The providers are read on every call, so what the new instance receives depends entirely
      // on the providers given to the constructor.
      return new LikeUseCase(this.likeRepositoryProvider.get(), this.authRepositoryProvider.get());
   }

   public LikeUseCase_Factory(Provider<LikeStore> likeRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
      this.likeRepositoryProvider = likeRepositoryProvider;
      this.authRepositoryProvider = authRepositoryProvider;
   }

   public static LikeUseCase_Factory create(Provider<LikeStore> likeRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
      return new LikeUseCase_Factory(likeRepositoryProvider, authRepositoryProvider);
   }
}
