package com.fenroto.hafeed.usecase;

final class ErrorRethrowConsumer<T> implements b.b.d.f<Throwable> {
   public static final ErrorRethrowConsumer INSTANCE = new ErrorRethrowConsumer();

   @Override
   public final void a(Throwable it) {
      try {
         c.c.b.c_2.a(it, "it");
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
