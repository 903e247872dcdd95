/*
 * Cancel handler that reports itself as not cancellable and, when cancelled, resumes the wrapped
 * continuation with Unit whatever the cause.
 */
package unnamed;
import kotlin.Unit;

public final class CancellableResumer extends CancelHandler {
    public final Continuation2 continuation;

    public CancellableResumer(Continuation2 ecoreContinuation) {
        this.continuation = ecoreContinuation;
    }

    @Override // unnamed.CancelHandler
    public final boolean isCancellable() {
        return false;
    }

    @Override // unnamed.CancelHandler
    public final void onCancelled(Throwable cause) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
