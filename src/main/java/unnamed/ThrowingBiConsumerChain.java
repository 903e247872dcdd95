/*
 * An error handler whose accept always throws the exception Strings.createException builds from
 * the key, ignoring the adapter. Its static block runs once at class load. It registers with
 * UrlBuilder five nested AdapterKey levels placed at positions 2, 4, 5 and 6 around IndexTag(1).
 */
package unnamed;

public final class ThrowingBiConsumerChain implements ErrorHandler2 {

   public static final ThrowingBiConsumerChain INSTANCE = new ThrowingBiConsumerChain();

   static {
      UrlBuilder.register(UrlBuilder.of(AdapterKey.class,
              UrlBuilder.at(UrlBuilder.of(AdapterKey.class,
                      UrlBuilder.at(UrlBuilder.of(AdapterKey.class,
                              UrlBuilder.at(UrlBuilder.of(AdapterKey.class,
                                      UrlBuilder.at(UrlBuilder.of(AdapterKey.class, new IndexTag(1)), 2)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object viewKey, Object adapter) {
      throw Strings.createException(viewKey);
   }
}
