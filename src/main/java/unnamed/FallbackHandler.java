/*
 * Singleton error handler whose handle call builds an error from the exception with
 * Strings.createError and throws it, ignoring context; loading the class also registers a nested
 * AdapterKey binding.
 */
package unnamed;

public final class FallbackHandler implements ErrorHandler2 {
    public static final FallbackHandler INSTANCE = new FallbackHandler();

    static {
        UrlBuilder.register(UrlBuilder.bind(AdapterKey.class, UrlBuilder.withTag(UrlBuilder.bind(AdapterKey.class, UrlBuilder.withTag(UrlBuilder.bind(AdapterKey.class, UrlBuilder.withTag(UrlBuilder.bind(AdapterKey.class, new ClassFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object exception, Object context) {
        throw Strings.createError(exception);
    }
}
