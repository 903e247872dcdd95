/*
 * Declares a handle for a task that can be started, cancelled with a cause, checked for active or
 * cancelled state, awaited, given completion handlers and linked to child tasks.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableTask extends si0 {
    wc3 getCompletion();

    mu0 invokeOnCompletion(hg1 handler);

    Object awaitResult(ki0 continuation);

    void cancelTask(CancellationException cause);

    boolean isActive();

    boolean isCancelled();

    r90 attachChild(xw1 child);

    CancellationException getCancellationCause();

    boolean start();

    mu0 invokeOnCompletionHandler(boolean onCancel, boolean immediate, zl1 handler);
}
