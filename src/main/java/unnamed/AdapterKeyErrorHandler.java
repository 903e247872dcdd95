/*
 * Error handler whose handle method always throws the failure Strings.failureFor builds from the
 * receiver; loading the class registers one value built by nesting attachTo and indexed four deep
 * around ClassFactory(1).
 */
package unnamed;

public final class AdapterKeyErrorHandler implements ErrorHandler2 {
    public static final AdapterKeyErrorHandler INSTANCE = new AdapterKeyErrorHandler();

    static {
        UrlBuilder.register(UrlBuilder.attachTo(AdapterKey.class,
                UrlBuilder.indexed(UrlBuilder.attachTo(AdapterKey.class,
                        UrlBuilder.indexed(UrlBuilder.attachTo(AdapterKey.class,
                                UrlBuilder.indexed(UrlBuilder.attachTo(AdapterKey.class, new ClassFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object receiver, Object parameter) {
        throw Strings.failureFor(receiver);
    }
}
