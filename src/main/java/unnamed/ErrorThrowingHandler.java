/*
 * Handles an error by throwing the exception built by Strings.createException from the first
 * argument; the second argument is ignored.
 */
package unnamed;

public final class ErrorThrowingHandler implements ErrorHandler2 {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        // On class load, registers a three-level nesting built with UrlBuilder over Annotated,
        // starting from Counter(1) and nested at levels 2 and 3.
        Class<Annotated> cls = Annotated.class;
        UrlBuilder.register(UrlBuilder.of(cls, UrlBuilder.nest(UrlBuilder.of(cls, UrlBuilder.nest(UrlBuilder.of(cls, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.createException(obj);
    }
}
