/*
 * Shared ErrorHandler2 that, like ThrowingCallbackHandler, throws the exception
 * Strings.createException builds from its first argument and ignores the second. Loading this
 * class performs its own identical UrlBuilder.register call.
 */
package unnamed;

public final class ThrowingCallbackHandlerAlt implements ErrorHandler2 {
   public static final ThrowingCallbackHandlerAlt INSTANCE = new ThrowingCallbackHandlerAlt();

    @Override
   public final void handleError(Object text, Object nativeException) {
      throw Strings.createException(text);
   }

    static {
      Class<Annotated> innerType = Annotated.class;
      Class<Annotated> middleType = Annotated.class;
      Class<Annotated> outerType = Annotated.class;
      UrlBuilder.register(UrlBuilder.tag(Annotated.class, UrlBuilder.wrap(UrlBuilder.tag(outerType, UrlBuilder.wrap(UrlBuilder.tag(middleType, UrlBuilder.wrap(UrlBuilder.tag(innerType, new Counter(1)), 2)), 3)), 4)));
   }
}
