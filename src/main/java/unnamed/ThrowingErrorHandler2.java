/*
 * Error handler that converts its first argument to a Throwable and throws it, ignoring the
 * second; loading the class also registers a nested wrapped factory for AdapterKey with
 * UrlBuilder.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements ErrorHandler2 {
    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    @Override // unnamed.ErrorHandler2
    public final void handle(Object obj, Object obj2) {
        throw ThrowableConversions.toThrowable(obj);
    }

    static {
        Class<AdapterKey> prerequisiteClass = AdapterKey.class;
        // The innermost factory is wrapped twice, with levels 2 and then 3, before the outer wrap
        // is registered.
        UrlBuilder.register(UrlBuilder.wrap(AdapterKey.class, UrlBuilder.withLevel(UrlBuilder.wrap(prerequisiteClass, UrlBuilder.withLevel(UrlBuilder.wrap(prerequisiteClass, new ClassFactory(1)), 2)), 3)));
    }
}
