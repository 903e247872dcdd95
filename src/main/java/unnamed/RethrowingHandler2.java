/*
 * Singleton error handler whose handle ignores its second argument and throws the exception that
 * Strings.errorFor builds from the first; its static block resolves a nested Annotated type at
 * class load.
 */
package unnamed;

public final class RethrowingHandler2 implements ErrorHandler2 {

    public static final RethrowingHandler2 INSTANCE = new RethrowingHandler2();

    static {
        // evaluated once at class load; the result is discarded
        UrlBuilder.resolve(UrlBuilder.typeOf(Annotated.class, UrlBuilder.argumentOf(UrlBuilder.typeOf(Annotated.class, UrlBuilder.argumentOf(UrlBuilder.typeOf(Annotated.class, UrlBuilder.argumentOf(UrlBuilder.typeOf(Annotated.class, new TypeArgument(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.errorFor(obj);
    }
}
