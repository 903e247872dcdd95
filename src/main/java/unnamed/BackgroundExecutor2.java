/*
 * Runs background tasks on one single-thread executor that is created lazily, or runs them inline
 * when the caller is the thread stored in mainThread. submit counts each submission and creates or
 * reads the executor under the class lock. It then hands the task, wrapped in WrappedTask, to that
 * executor after releasing the lock.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class BackgroundExecutor2 extends Thread {
    public static final Logger LOGGER = Logger.getLogger(BackgroundExecutor2.class.getName());
    public static final NamedThreadFactory THREAD_FACTORY = new NamedThreadFactory(1);
    public static ExecutorService executor = null;

    public static BackgroundExecutor2 mainThread = null;

    public static int taskCount = 0;

    public static void runNowOrSubmit(final Runnable task) {
        // Only the exact stored thread runs tasks inline; while mainThread is null, every call
        // goes to submit.
        if (Thread.currentThread() == mainThread)
            task.run();
        else
            submit(task);
    }

    public static void submit(final Runnable task) {
        final ExecutorService executor;

        synchronized (BackgroundExecutor2.class) {
            taskCount++;
            if (BackgroundExecutor2.executor == null) {
                BackgroundExecutor2.executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
            }
            executor = BackgroundExecutor2.executor;
        }

        executor.execute(new WrappedTask(1, task));
    }

    public BackgroundExecutor2(Runnable target) {
        super(target);
    }
}
