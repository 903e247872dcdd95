/*
 * Bridges tasks and plain threads in both directions. await2 blocks a background thread until a
 * task settles and returns its result, while submit runs a Callable on the shared background pool
 * and returns a task completed from it. Checked exceptions, including ExecutionException and
 * InterruptedException, leave await2 unchecked through sneakyThrow.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskAwaiter {

    /**
     * Blocks the calling thread until the task completes and returns its result.
     * Must not be called on the main thread.
     */
    public static Object await2(LocationResult2 task) {
        try {
            // On the main thread, the method only warns and returns null instead of blocking, so
            // callers there get null rather than a result.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                TaskImpl impl = (TaskImpl) task;
                boolean complete;
                // complete is read under the task's lock, so a task that finished on another
                // thread is seen as finished and no listeners are added.
                synchronized (impl.lock) {
                    complete = impl.complete;
                }

                if (complete) {
                    if (!task.isSuccessful()) {
                        throw new ExecutionException(task.getException());
                    }
                    return task.getResult();
                }

                // The latch is counted down by either the success or the failure callback
                ProxyWrapper latch = new ProxyWrapper(10);

                // Two registrations are needed, one for success and one for failure. They run on
                // the main executor, which this thread is not blocking.
                impl.addListener(new ExecutorListener(
                        TaskExecutors.INSTANCE.mainExecutor,
                        (SuccessCallback) latch));

                impl.addListener(new ExecutorListener(
                        TaskExecutors.INSTANCE.mainExecutor,
                        (FailureCallback) latch));

                ((CountDownLatch) latch.source).await();

                // After the latch opens the task has settled: a failure is wrapped in
                // ExecutionException, and otherwise the result is returned.
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }
                return task.getResult();
            }

            Assert.warn("await must not be called on the UI thread");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static TaskImpl submit(Callable callable) {
        ThreadPoolExecutor executor = TaskExecutors.INSTANCE.backgroundExecutor;
        TaskCompletionSource source = new TaskCompletionSource();

        try {
            executor.execute(
                    new CleanerRunnable(source, 12, callable));
        } catch (Exception e) {
            // If the pool refuses the work, the returned task fails with that exception instead of
            // submit throwing.
            source.setException(e);
        }

        return source.task;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
