/*
 * Result that carries an integer code, passed on to CodedResult, and a cause that must not be
 * null.
 */
package unnamed;

public final class ThrowableResult extends CodedResult {

    public final Throwable cause;

    public ThrowableResult(int i, Throwable th) {
        super(i);
        th.getClass();
        this.cause = th;
    }
}
