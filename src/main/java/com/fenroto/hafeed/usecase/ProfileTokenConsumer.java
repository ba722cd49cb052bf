package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.data.database.model.Profile;

/**
 * Hands the loaded profile's token to the callback. withToken uses it for the success path.
 */
final class ProfileTokenConsumer<T> implements b.b.d.f<Profile> {
    final c.c.a.a_2 callback;
 


   ProfileTokenConsumer(c.c.a.a_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Profile profile) {
      this.callback.a(profile.getToken());
   }
}
