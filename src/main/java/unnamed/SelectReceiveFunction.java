/*
 * Three-argument function that returns its third argument unchanged, unless that argument equals
 * CoroutineUtils.SUSPENDED; in that case the ApiClient passed first supplies the exception to
 * throw. The second argument is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveFunction extends FunctionReference
      implements Function3 {
   @Override
   public final Object invoke(Object channel, Object select, Object result) {
      try {
         ApiClient client = (ApiClient) channel;
         AtomicLongFieldUpdater updater = ApiClient.counterUpdater;
         if (result == CoroutineUtils.SUSPENDED) {
            throw client.createException();
         }
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public SelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
   /**
    * Single shared instance, registered with arity 3 under the name processResultSelectReceive on
    * ApiClient.
    */
   public static final SelectReceiveFunction INSTANCE = new SelectReceiveFunction(3, ApiClient
         .class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   // Пробрасывает проверяемые исключения без объявления в сигнатуре
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
