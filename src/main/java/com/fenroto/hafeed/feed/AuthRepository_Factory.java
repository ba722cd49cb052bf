/*
 * Builds AuthRepository instances: each get() asks both providers for their current instance and
 * constructs a new repository from them, and create is a static shortcut to the constructor.
 */
package com.fenroto.hafeed.feed;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;

import javax.inject.Provider;

public final  class AuthRepository_Factory  implements dagger.internal.Factory<AuthRepository> {
   private final Provider<AppDatabase> dataBaseProvider;
   private final Provider<IPicturesFeedAPI> feedApiProvider;

   @Override
   public AuthRepository get() {
      // The providers are read on every call rather than when the factory is built, so the
      // instances passed in depend on the providers given.
      return new AuthRepository(this.dataBaseProvider.get(), this.feedApiProvider.get());
   }

   public AuthRepository_Factory(Provider<AppDatabase> dataBaseProvider, Provider<IPicturesFeedAPI> feedApiProvider) {
      this.dataBaseProvider = dataBaseProvider;
      this.feedApiProvider = feedApiProvider;
   }

   public static AuthRepository_Factory create(Provider<AppDatabase> dataBaseProvider, Provider<IPicturesFeedAPI> feedApiProvider) {
      return new AuthRepository_Factory(dataBaseProvider, feedApiProvider);
   }
}
