/*
 * Registers, at class load, Declaration bindings nested three deep around an innermost Counter
 * built with 1, with positions 2 and 3 bound at the outer levels. handleError always throws the
 * exception Strings.unsupported builds for the target.
 */
package unnamed;

public final class SchemaRegistrar implements ErrorHandler2 {
   public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

   static {
      UrlBuilder.register(UrlBuilder.bind(Declaration.class, UrlBuilder.bindPosition(UrlBuilder.bind(Declaration.class, UrlBuilder.bindPosition(UrlBuilder.bind(Declaration.class, new Counter(1)), 2)), 3)));
   }

   @Override
   public final void handleError(Object target, Object errorPayload) {
      throw Strings.unsupported(target);
   }
}
