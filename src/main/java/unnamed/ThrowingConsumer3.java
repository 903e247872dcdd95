/*
 * Singleton ErrorHandler2 whose handle never returns normally: it throws whatever
 * ThrowHelper.create builds from value, ignoring extra.
 */
package unnamed;

public final class ThrowingConsumer3 implements ErrorHandler2 {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        UrlBuilder.register(UrlBuilder.wrap(Annotated.class, UrlBuilder.withCount(UrlBuilder.wrap(Annotated.class, UrlBuilder.withCount(UrlBuilder.wrap(Annotated.class, new Counter(1)), 2)), 3)));
    }

    @Override
    public void handle(Object value, Object extra) {
        throw ThrowHelper.create(value);
    }
}
