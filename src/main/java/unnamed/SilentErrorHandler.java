/*
 * Retry handler whose handleError returns false for every throwable without looking at it; the
 * continuation and retry function go straight to BaseRetryHandler.
 */
package unnamed;

import kotlin.coroutines.Continuation;
public final class SilentErrorHandler extends BaseRetryHandler {
    public SilentErrorHandler(Continuation continuation, Continuation3 retryFn) {
        super(continuation, retryFn);
    }

    @Override
    public final boolean handleError(Throwable error) {
        return false;
    }
}
