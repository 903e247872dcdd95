/*
 * IllegalStateException whose getCause returns a public field that stays null until it is
 * assigned.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {

    public Exception cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedStateException(String str) {
        super(str);
    }
}
