/*
 * Error consumer that rethrows whatever it receives, checked throwables included, without wrapping
 * them; authenticate uses it.
 */
package com.fenroto.hafeed.usecase;

final class ErrorRethrowConsumer implements io.reactivex.functions.Consumer<Throwable> {
   public static final ErrorRethrowConsumer INSTANCE = new ErrorRethrowConsumer();

   @Override
   public final void accept(Throwable it) {
      throw sneakyThrow(it);
   }

   // Rethrows any throwable without declaring it
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }

}
