package com.fenroto.hafeed.usecase;

final class ErrorRethrowConsumer implements io.reactivex.functions.Consumer<Throwable> {
   public static final ErrorRethrowConsumer INSTANCE = new ErrorRethrowConsumer();

   @Override
   public final void accept(Throwable it) {
      try {
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
         throw it;
      } catch (Throwable thrown) {
         // The generic cast is erased, so a checked throwable leaves this method without being
         // wrapped or declared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }

}
