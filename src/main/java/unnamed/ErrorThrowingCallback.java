/*
 * Shared error handler that ignores the message and throws the exception Errors.exception builds
 * from the code; its static block runs a FieldChain build once when the class loads.
 */
package unnamed;

public final class ErrorThrowingCallback implements ErrorHandler2 {
    public static final ErrorThrowingCallback INSTANCE = new ErrorThrowingCallback();

    static {
        FieldChain.finish(FieldChain.ofType(FieldMarker.class, FieldChain.withTag(FieldChain.ofType(FieldMarker.class,
                FieldChain.withTag(FieldChain.ofType(FieldMarker.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object code, Object msg) {
        throw Errors.exception(code);
    }
}
