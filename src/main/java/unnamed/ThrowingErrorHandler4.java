/*
 * Singleton handler that throws Strings.asException of its first argument; loading the class
 * registers an AdapterKey entry with UrlBuilder.
 */
package unnamed;

public final class ThrowingErrorHandler4 implements ErrorHandler2 {
    public static final ThrowingErrorHandler4 INSTANCE = new ThrowingErrorHandler4();

    static {
        UrlBuilder.register(UrlBuilder.create(AdapterKey.class, new ClassFactory(1)));
    }

    @Override
    public void handle(Object object, Object second) {
        throw Strings.asException(object);
    }
}
