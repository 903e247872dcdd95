/*
 * Provides a singleton ErrorHandler2 whose accept always throws the exception built by
 * Strings.unsupportedValue for its first argument. The static block runs the UrlBuilder chain
 * once, when the class loads.
 */
package unnamed;

public final class ThrowingConsumer5 implements ErrorHandler2 {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        UrlBuilder.build(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, new Counter(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Strings.unsupportedValue(obj);
    }
}
