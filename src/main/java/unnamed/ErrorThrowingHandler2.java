/*
 * Shared ErrorHandler2 that never returns normally: accept turns its first argument into an
 * exception through Strings.toException and throws it, ignoring the cause.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements ErrorHandler2 {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        Class<Annotated> type = Annotated.class;
        StringUtils2.build(StringUtils2.annotate(Annotated.class, StringUtils2.withTag(StringUtils2.annotate(type, new ArgumentTemplate(1)), 2)));
    }

    @Override
    public final void accept(Object e, Object cause) {
        throw Strings.toException(e);
    }
}
