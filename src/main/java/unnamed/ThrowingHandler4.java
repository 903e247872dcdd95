/*
 * Singleton handler whose handle always throws the error that ErrorFactory.unexpected builds from
 * its first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingHandler4 implements ErrorHandler2 {

    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        // Runs once on class load, after INSTANCE is set, and registers ClassFactory(1) wrapped
        // alternately in keyed for AdapterKey and in indexed with 2, 3, 4 and 5, innermost first.
        UrlBuilder.register(UrlBuilder.keyed(AdapterKey.class,
                UrlBuilder.indexed(UrlBuilder.keyed(AdapterKey.class,
                                UrlBuilder.indexed(UrlBuilder.keyed(AdapterKey.class,
                                        UrlBuilder.indexed(UrlBuilder.keyed(AdapterKey.class,

                                                                UrlBuilder.indexed(UrlBuilder.keyed(AdapterKey.class,

                                                                                        new ClassFactory(1)),
                                                                                2)),
                                                        3)),
                                                4)),
                                5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.unexpected(obj);
    }
}
