/*
 * An error-handler singleton whose handle always throws the exception that Strings builds from
 * value, ignoring message; loading the class also registers nested AdapterKey bindings.
 */
package unnamed;

public final class ThrowingHandler2 implements ErrorHandler2 {
   public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

   static {
      // Builds the nested AdapterKey bindings and registers them on class load
      Class<AdapterKey> serializerCls = AdapterKey.class;
      Class<AdapterKey> serializerCls01 = AdapterKey.class;
      UrlBuilder.register(UrlBuilder.bind(AdapterKey.class,
              UrlBuilder.nest(UrlBuilder.bind(serializerCls01,
                      UrlBuilder.nest(UrlBuilder.bind(serializerCls, new BaseEntry(1)), 2)), 3)));
   }

   @Override
   public final void handle(Object value, Object message) {
      // Never returns normally.
      throw Strings.createException(value);
   }
}
