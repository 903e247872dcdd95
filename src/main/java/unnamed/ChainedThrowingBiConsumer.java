/*
 * Singleton error handler whose accept always throws the Throwable that Strings.toThrowable builds
 * from its first argument; the second argument is ignored. The static initializer creates INSTANCE
 * and then passes to UrlBuilder.finish a three-level chain that pairs AdapterKey with a
 * ClassFactory, indexed 2 and then 3.
 */
package unnamed;

public final class ChainedThrowingBiConsumer implements ErrorHandler2 {
    public static final ChainedThrowingBiConsumer INSTANCE;

    @Override
    public final void accept(Object first, Object second) {
        throw Strings.toThrowable(first);
    }

    static {
        INSTANCE = new ChainedThrowingBiConsumer();
        // Runs once, when the class is first initialized, after INSTANCE is assigned.
        UrlBuilder.finish(
                UrlBuilder.pairWith(
                        AdapterKey.class,
                        UrlBuilder.withIndex(
                                UrlBuilder.pairWith(
                                        AdapterKey.class,
                                        UrlBuilder.withIndex(
                                                UrlBuilder.pairWith(
                                                        AdapterKey.class,
                                                        new ClassFactory(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }
}
