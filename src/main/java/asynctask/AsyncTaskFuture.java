/*
 * Wraps a TaskCallable in a FutureTask and, when the task finishes, passes its outcome to the
 * owning AsyncTaskRunner unless that runner's cancelled flag is set. A failure inside the task is
 * rethrown as a RuntimeException.
 */
package asynctask;

import async.TaskCallable;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Future that hands its result to the owning runner when done.
 */
public final class AsyncTaskFuture extends FutureTask {
    public final AsyncTaskRunner owner;

    public AsyncTaskFuture(AsyncTaskRunner owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        AsyncTaskRunner runner = owner;
        try {
            // done() runs after completion, so get() does not block. It rethrows a failure as
            // ExecutionException and a cancel as CancellationException.
            Object result = get();
            if (!runner.cancelled.get()) {
                runner.postResult(result);
            }
        } catch (InterruptedException interrupted) {
            Log.w("AsyncTask", interrupted);
        } catch (ExecutionException executionError) {
            Throwable cause = executionError.getCause();
            // The callable's own exception becomes the cause of an unchecked exception, thrown on
            // the thread that completed the task.
            throw new RuntimeException("An error occurred while executing doInBackground()", cause);
        } catch (CancellationException cancellation) {
            // A cancelled task still posts null, unless the runner's cancelled flag was set.
            if (!runner.cancelled.get()) {
                runner.postResult(null);
            }
        } catch (Throwable error) {
            throw new RuntimeException("An error occurred while executing doInBackground()", error);
        }
    }
}
