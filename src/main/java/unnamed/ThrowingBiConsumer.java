/*
 * Singleton error handler whose accept always throws the Throwable made from its first argument,
 * ignoring the second. The static initializer creates INSTANCE and passes to UrlBuilder.finish a
 * two-level chain that pairs AdapterKey with a ClassFactory at index 2.
 */
package unnamed;

public final class ThrowingBiConsumer implements ErrorHandler2 {
    public static final ThrowingBiConsumer INSTANCE;

    @Override
    public final void accept(Object first, Object second) {
        throw Strings.toThrowable(first);
    }

    static {
        INSTANCE = new ThrowingBiConsumer();
        UrlBuilder.finish(
                UrlBuilder.pairWith(
                        AdapterKey.class,
                        UrlBuilder.withIndex(
                                UrlBuilder.pairWith(
                                        AdapterKey.class,
                                        new ClassFactory(1)
                                ), 2)
                ));
    }
}
