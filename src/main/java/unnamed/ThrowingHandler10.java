/*
 * Singleton error handler whose handle never returns normally: it throws what
 * ErrorHelper.unexpected builds for the value. The static block runs a nested UrlBuilder chain
 * over Annotated.class and discards the result.
 */
package unnamed;

public final class ThrowingHandler10 implements ErrorHandler2 {
   public static final ThrowingHandler10 INSTANCE = new ThrowingHandler10();

   static {
      Class<Annotated> firstType = Annotated.class;
      Class<Annotated> secondType = Annotated.class;
      Class<Annotated> thirdType = Annotated.class;
      UrlBuilder.build(UrlBuilder.wrap(Annotated.class, UrlBuilder.attach(UrlBuilder.wrap(thirdType, UrlBuilder.attach(UrlBuilder.wrap(secondType, UrlBuilder.attach(UrlBuilder.wrap(firstType, new Counter(1)), 2)), 3)), 4)));
   }

   @Override
   public final void handle(Object value, Object context) {
      throw ErrorHelper.unexpected(value);
   }
}
