package com.fenroto.hafeed.usecase;

// Passes the token "0" to the callback when the profile can't be loaded
final class FallbackTokenConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final kotlin.jvm.functions.Function1 callback;
 

   FallbackTokenConsumer(kotlin.jvm.functions.Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Throwable it) {
      // The error itself is discarded; only the fixed token reaches the callback.
      this.callback.invoke("0");
   }
}
