/*
 * Error handler whose handle throws the exception that ErrorFactory builds from the value. Its
 * static block registers a six-level nested UrlBuilder template over Annotated, with indexes 2 to
 * 6, once when the class is first initialised, for example on first access to INSTANCE.
 */
package unnamed;

public final class ThrowingRegistry implements ErrorHandler2 {

    public static final ThrowingRegistry INSTANCE = new ThrowingRegistry();

    static {
        UrlBuilder.register(
                UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, new ArgumentTemplate(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw ErrorFactory.create(value);
    }
}
