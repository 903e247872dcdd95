/*
 * Provides a shared encoder that rejects every value. Its static block registers a binding for
 * AdapterKey with tag 2 and discards the result.
 */
package unnamed;

public final class ThrowingEncoder implements ErrorHandler2 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class cls = AdapterKey.class;
        UrlBuilder.build(UrlBuilder.bind(AdapterKey.class, UrlBuilder.withTag(UrlBuilder.bind(cls, new ClassFactory(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws whatever Strings.unsupported builds from the value.
        throw Strings.unsupported(value);
    }
}
