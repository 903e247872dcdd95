/*
 * Static helpers over futures. They read a finished result, wrap a plain value as an
 * already-completed future, and attach callbacks and transforms to TaskOwner futures through
 * listeners. Each listener registered here runs on the executor passed to it, and addCallback
 * always passes DirectExecutor.getInstance().
 */
package unnamed;
import androidx.core.util.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static CopyOnWriteArrayList listeners;

    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        // A future that is not done yet fails with IllegalStateException, so getDone never waits.
        Preconditions.checkState(done, "Future was expected to be done, " + future);
        return getUninterruptibly(future);
    }

    // Waits for the result, restoring the interrupt flag if the wait was interrupted.
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            // An interrupt does not abort the wait; get is retried. ExecutionException and any
            // unchecked exception from get, such as cancellation, pass straight out, and the
            // finally block still restores the interrupt.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException unused) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static ImmediateValueFuture immediateValue(Object value) {
        // A null value maps to the shared NULL_VALUE future, and any other value gets a new
        // ImmediateValueFuture.
        if (value == null) {
            return ImmediateValueFuture.NULL_VALUE;
        }
        return new ImmediateValueFuture(0, value);
    }

    public static TaskOwner wrapSafely(final TaskOwner taskOwner) {
        taskOwner.getClass();
        if (taskOwner.isDone()) {
            return taskOwner;
        }
        return FutureAdapter.getFuture(new TaskDispatcher(14, taskOwner));
    }

    public static void addCallback(TaskOwner future, final AnalysisCallback callback) {
        addCallbackImpl(true, future, callback, DirectExecutor.getInstance());
    }

    public static void addCallbackImpl(boolean propagateCancel, TaskOwner future, final AnalysisCallback callback, DirectExecutor executor) {
        future.getClass();
        callback.getClass();
        executor.getClass();
        ResultHandler resultHandler = new ResultHandler(18,callback);
        ResumeTask resumeTask = new ResumeTask(future,0,resultHandler);
        future.addListener(resumeTask,executor);

        // When propagateCancel is true, a CancelTask over the future is also registered as the
        // callback's cancellation listener, which ties the callback's cancellation back to the
        // future.
        if (propagateCancel) {
            CancelTask cancelTask = new CancelTask(future,0);
            callback.addCancellationListener(cancelTask, DirectExecutor.getInstance());
        }
    }

    public static AsyncChainFuture transform(
            TaskOwner input, Transformer function, Executor executor) {
        // The chain is returned at once, before input completes. It is registered as a listener of
        // input, on the given executor, together with the function.
        AsyncChainFuture chain = new AsyncChainFuture(function, input);
        input.addListener(chain, executor);
        return chain;
    }
}
