/*
 * Registers, at class load, EntryDeclaration bindings nested four deep around an innermost
 * ClassFactory built with 1, with positions 2, 3 and 4 bound at the outer levels. handleError
 * always throws the exception Strings.unsupported builds for the target.
 */
package unnamed;

public final class TypeAdapterRegistrar implements ErrorHandler2 {
   public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

   static {
      UrlBuilder.register(UrlBuilder.bindEntry(EntryDeclaration.class, UrlBuilder.bindEntryPosition(UrlBuilder.bindEntry(EntryDeclaration.class, UrlBuilder.bindEntryPosition(UrlBuilder.bindEntry(EntryDeclaration.class, UrlBuilder.bindEntryPosition(UrlBuilder.bindEntry(EntryDeclaration.class, new ClassFactory(1)), 2)), 3)), 4)));
   }

   @Override
   public final void handleError(Object target, Object errorPayload) {
      throw Strings.unsupported(target);
   }
}
