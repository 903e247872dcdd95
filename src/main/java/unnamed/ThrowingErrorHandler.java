/*
 * Singleton error handler whose throwError always throws the error that ErrorFactory builds from
 * the value. Its static initializer registers a UrlBuilder entry for Annotated.
 */
package unnamed;

public final class ThrowingErrorHandler implements ErrorHandler2 {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        // Runs once when the class initializes, after INSTANCE has been created, because static
        // initializers run in textual order.
        UrlBuilder.register(UrlBuilder.create(Annotated.class, new Counter(1)));
    }

    @Override
    public final void throwError(Object value, Object context) {
        throw ErrorFactory.createError(value);
    }
}
