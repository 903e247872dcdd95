/*
 * Registers, once at class initialization, a Declaration binding around a Counter built with 1;
 * handleError always throws the exception Strings.unsupported builds for the target.
 */
package unnamed;

public final class ClassAdapterRegistrar implements ErrorHandler2 {
   public static final ClassAdapterRegistrar INSTANCE = new ClassAdapterRegistrar();

   static {
      UrlBuilder.register(UrlBuilder.bind(Declaration.class, new Counter(1)));
   }

   @Override
   public final void handleError(Object target, Object errorPayload) {
      throw Strings.unsupported(target);
   }
}
