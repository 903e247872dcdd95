/*
 * Provides a singleton ErrorHandler2 whose handle never returns normally: it throws whatever
 * Strings.unexpected builds from item and ignores details. Loading the class also registers six
 * nested Annotated bindings with UrlBuilder.
 */
package unnamed;

public final class ThrowingHandler8 implements ErrorHandler2 {
    public static final ThrowingHandler8 INSTANCE;

    @Override
    public final void handle(Object item, Object details) {
        fail(item, details);
    }

    public final void fail(Object item, Object details) {
        throw Strings.unexpected(item);
    }

    static {
        INSTANCE = new ThrowingHandler8();
        Class<Annotated> first = Annotated.class;
        Class<Annotated> second = Annotated.class;
        Class<Annotated> third = Annotated.class;
        Class<Annotated> fourth = Annotated.class;
        Class<Annotated> fifth = Annotated.class;
        // Built inside out: bind(first, Counter(1)), then each withOrder from 2 to 6 wraps the
        // previous binding.
        UrlBuilder.register(UrlBuilder.bind(Annotated.class, UrlBuilder.withOrder(UrlBuilder.bind(fifth, UrlBuilder.withOrder(UrlBuilder.bind(fourth, UrlBuilder.withOrder(UrlBuilder.bind(third, UrlBuilder.withOrder(UrlBuilder.bind(second, UrlBuilder.withOrder(UrlBuilder.bind(first, new Counter(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
