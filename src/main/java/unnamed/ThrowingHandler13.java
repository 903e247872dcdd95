/*
 * Error handler whose handle throws the exception that ErrorFactory builds from the value. Its
 * static block registers a three-level nested UrlBuilder template, with indexes 2 and 3, once at
 * class initialisation.
 */
package unnamed;

public final class ThrowingHandler13 implements ErrorHandler2 {

    public static final ThrowingHandler13 INSTANCE = new ThrowingHandler13();

    static {
        UrlBuilder.register(
                UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, new ArgumentTemplate(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw ErrorFactory.create(value);
    }
}
