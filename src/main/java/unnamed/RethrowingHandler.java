/*
 * ErrorHandler2 singleton that rejects every value by throwing the exception
 * Strings.unsupportedValue creates for it. Loading the class also builds a nested FieldTag
 * AnnotationChain.
 */
package unnamed;

public final class RethrowingHandler implements ErrorHandler2 {
    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    static {
        Class<FieldTag> firstType = FieldTag.class;
        Class<FieldTag> secondType = FieldTag.class;
        Class<FieldTag> thirdType = FieldTag.class;
        Class<FieldTag> fourthType = FieldTag.class;
        // The nesting applies tags 2 through 5 around an initial FieldTagValue(1), with a FieldTag
        // attachment at each level.
        AnnotationChain.build(AnnotationChain.attach(FieldTag.class,
                AnnotationChain.withTag(AnnotationChain.attach(fourthType, AnnotationChain.withTag(AnnotationChain.attach(thirdType, AnnotationChain.withTag(AnnotationChain.attach(secondType, AnnotationChain.withTag(AnnotationChain.attach(firstType, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(Object value, Object context) {
        // Never returns normally, and the context argument is unused.
        throw Strings.unsupportedValue(value);
    }
}
