/*
 * Success consumer that passes the profile's token to the wrapped callback; withToken pairs it
 * with FallbackTokenConsumer for errors.
 */
package com.fenroto.hafeed.usecase;

import com.fenroto.hafeed.data.database.model.Profile;

final class ProfileTokenConsumer implements io.reactivex.functions.Consumer<Profile> {
    final kotlin.jvm.functions.Function1 callback;
 


   ProfileTokenConsumer(kotlin.jvm.functions.Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Profile profile) {
      this.callback.invoke(profile.getToken());
   }
}
