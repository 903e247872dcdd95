/*
 * Encoder singleton that rejects every value by throwing the exception built by
 * StringHelpers.unsupportedValue. Loading the class also installs a chain built through
 * UrlBuilder.
 */
package unnamed;

public final class UnsupportedValueEncoder implements ValueEncoder {
    public static final UnsupportedValueEncoder INSTANCE = new UnsupportedValueEncoder();

    static {
        // Building starts from the innermost call: AnnotatedImpl(1) is bound to Annotated and then
        // wrapped with 2, 3 and 4 in turn, with a fresh bind to Annotated at each step before
        // install.
        UrlBuilder.install(
            UrlBuilder.bind(
                Annotated.class,
                UrlBuilder.wrap(
                    UrlBuilder.bind(
                        Annotated.class,
                        UrlBuilder.wrap(
                            UrlBuilder.bind(
                                Annotated.class,
                                UrlBuilder.wrap(
                                    UrlBuilder.bind(Annotated.class, new AnnotatedImpl(1)),
                                    2
                                )
                            ),
                            3
                        )
                    ),
                    4
                )
            )
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        throw StringHelpers.unsupportedValue(value);
    }
}
