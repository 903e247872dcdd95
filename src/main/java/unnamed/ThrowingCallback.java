/*
 * Stateless ErrorHandler2 whose handle ignores its second argument and always throws whatever
 * Strings.unexpected builds from the first.
 */
package unnamed;

public final class ThrowingCallback implements ErrorHandler2 {
    /**
     * Shared instance; with no state, one object serves every caller.
     */
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        // Evaluated once when the class loads; the result is not kept.
        Descriptors.build(Descriptors.annotate(FieldTag.class, Descriptors.withTag(Descriptors.annotate(FieldTag.class, Descriptors.withTag(Descriptors.annotate(FieldTag.class, Descriptors.withTag(Descriptors.annotate(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.unexpected(obj);
    }
}
