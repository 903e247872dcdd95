/*
 * Singleton ErrorHandler2 whose onEvent always throws; its static initializer registers the name
 * "messagingClientEventExtension" with FieldDescriptors.
 */
package unnamed;

public final class MessagingEventExtension implements ErrorHandler2 {
   public static final MessagingEventExtension INSTANCE;

   @Override
   public final void onEvent(Object obj, Object plural) {
      // Never returns normally, and the second argument is ignored.
      throw EncodingErrors.createException(obj);
   }

   static {
      INSTANCE = new MessagingEventExtension();
      FieldDescriptors.register("messagingClientEventExtension");
   }
}
