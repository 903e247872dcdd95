/*
 * A singleton error handler whose onError always throws the exception Strings.create builds from
 * its first argument; loading the class also registers a binding for Annotated built through
 * UrlBuilder.
 */
package unnamed;

public final class ThrowingHandler implements ErrorHandler2 {
    public static final ThrowingHandler INSTANCE;

    static {
        ThrowingHandler throwingHandler = new ThrowingHandler();
        INSTANCE = throwingHandler;
        Class<Annotated> cls = Annotated.class;
        Class<Annotated> cls2 = Annotated.class;
        UrlBuilder.register(UrlBuilder.bind(Annotated.class, UrlBuilder.wrap(UrlBuilder.bind(cls2, UrlBuilder.wrap(UrlBuilder.bind(cls, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void onError(Object obj, Object obj2) {
        throw Strings.create(obj);
    }
}
