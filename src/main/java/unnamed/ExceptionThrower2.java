/*
 * Error handler whose reject always throws the exception that Helpers.failureFor builds from the
 * value, ignoring context; loading the class also passes AdapterKey through a UrlBuilder chain.
 */
package unnamed;

public final class ExceptionThrower2 implements ErrorHandler2 {
   public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();
   static {
      Class<AdapterKey> keyClass = AdapterKey.class;
      UrlBuilder.build(UrlBuilder.attach(AdapterKey.class, UrlBuilder.tagged(UrlBuilder.attach(keyClass, new ClassFactory(1)), 2)));
   }
   @Override
   public final void reject(Object value, Object context) {
      throw Helpers.failureFor(value);
   }
}
