/*
 * Shared ErrorHandler2 whose handleError ignores its second argument and throws the exception
 * Strings.createException builds from the first. Loading the class runs a one-time
 * UrlBuilder.register call over a structure nested from Annotated.class and Counter(1).
 */
package unnamed;

public final class ThrowingCallbackHandler implements ErrorHandler2 {
   public static final ThrowingCallbackHandler INSTANCE = new ThrowingCallbackHandler();

   public ThrowingCallbackHandler() {
   }

    @Override
   public final void handleError(Object trace, Object span) {
      throw Strings.createException(trace);
   }

    static {
      Class<Annotated> innerType = Annotated.class;
      Class<Annotated> middleType = Annotated.class;
      Class<Annotated> outerType = Annotated.class;
      UrlBuilder.register(UrlBuilder.tag(Annotated.class, UrlBuilder.wrap(UrlBuilder.tag(outerType, UrlBuilder.wrap(UrlBuilder.tag(middleType, UrlBuilder.wrap(UrlBuilder.tag(innerType, new Counter(1)), 2)), 3)), 4)));
   }
}
