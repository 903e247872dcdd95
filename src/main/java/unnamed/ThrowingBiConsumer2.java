/*
 * Singleton error handler whose accept always throws the error Strings.createError builds from its
 * first argument; loading the class also registers an AdapterKey binding with UrlBuilder.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements ErrorHandler2 {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<AdapterKey> keyClass = AdapterKey.class;
        UrlBuilder.register(
                UrlBuilder.bind(
                        AdapterKey.class,
                        UrlBuilder.qualify(
                                UrlBuilder.bind(keyClass, new ClassFactory(1)),
                                2
                        )
                )
        );
    }

    @Override
    public final void accept(Object param, Object throwing) {
        throw Strings.createError(param);
    }
}
