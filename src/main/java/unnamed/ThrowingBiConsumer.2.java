/*
 * An error handler whose accept always throws the exception Strings.createException builds from
 * the key, ignoring the adapter. Loading the class registers an AdapterKey path with UrlBuilder.
 */
package unnamed;

public final class ThrowingBiConsumer implements ErrorHandler2 {

   public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

   static {
      UrlBuilder.register(UrlBuilder.of(AdapterKey.class,
              UrlBuilder.at(UrlBuilder.of(AdapterKey.class, new IndexTag(1)), 2)));
   }

   @Override
   public final void accept(Object viewKey, Object adapter) {
      throw Strings.createException(viewKey);
   }
}
