package com.fenroto.hafeed.usecase;

// Passes the token "0" to the callback when the profile can't be loaded
final class FallbackTokenConsumer<T> implements b.b.d.f<Throwable> {
    final c.c.a.a_2 callback;
 

   FallbackTokenConsumer(c.c.a.a_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Throwable it) {
      // The error itself is discarded; only the fixed token reaches the callback.
      this.callback.a("0");
   }
}
