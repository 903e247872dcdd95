/*
 * Holds a single shared ErrorHandler2 whose static initializer also registers an entry through
 * UrlBuilder.
 */
package unnamed;

public final class ErrorThrower3 implements ErrorHandler2 {
    public static final ErrorThrower3 INSTANCE;

    static {
        Class<AdapterKey> cls = AdapterKey.class;
        Class<AdapterKey> cls2 = AdapterKey.class;
        ErrorThrower3 errorThrower3 = new ErrorThrower3();
        INSTANCE = errorThrower3;
        UrlBuilder.register(UrlBuilder.attach(AdapterKey.class, UrlBuilder.atIndex(UrlBuilder.attach(cls2, UrlBuilder.atIndex(UrlBuilder.attach(cls, new RootEntry(1)), 2)), 3)));
    }

    @Override // unnamed.ErrorHandler2
    public final void fail(Object obj, Object obj2) {
        // The second argument is ignored, and the throwable built from the first is always thrown.
        throw Strings.create(obj);
    }
}
