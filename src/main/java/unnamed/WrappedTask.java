/*
 * Wraps a `Runnable`, and `mode` selects how it runs. The modes cover: setting thread priority
 * first, counting tasks so a shared executor shuts down after the last one, logging failures,
 * running plainly, or queueing on a per-thread deque. Mode 6 needs the thread's `LOCAL_QUEUE` to
 * already exist; the default branch installs a fresh one.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;

public final class WrappedTask implements Runnable {
    public final int mode;
    public final Runnable task;

    public WrappedTask(int mode, Runnable runnable) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // 10 is `Process.THREAD_PRIORITY_BACKGROUND`.
                android.os.Process.setThreadPriority(10);
                this.task.run();
                return;
            case 1:
                try {
                    this.task.run();
                } catch (Throwable e) {
                    BackgroundExecutor2.LOGGER.log(Level.SEVERE, "Task threw exception", e);
                    // The exception is rethrown after logging, and `finally` still decrements the
                    // count.
                    throw e;
                } finally {
                    // Shut the shared executor down once the last running task has finished.
                    synchronized (BackgroundExecutor2.class) {
                        // `taskCount` is shared, so it is changed only under the class lock. When
                        // it reaches zero, the executor is shut down and both fields are nulled.
                        if (--BackgroundExecutor2.taskCount == 0) {
                            BackgroundExecutor2.executorService.shutdown();
                            BackgroundExecutor2.executorService = null;
                            BackgroundExecutor2.executor = null;
                        }
                    }
                }
                return;
            case 2:
                try {
                    this.task.run();
                } catch (Exception e) {
                    // `Exception`s are logged and swallowed here, while `Error`s still propagate.
                    ExecutorLog.error(e, "Executor", "Background execution failure.");
                }
                return;
            case 3:
                this.task.run();
                return;
            case 4:
                this.task.run();
                return;
            case 5:
                // 0 is `Process.THREAD_PRIORITY_DEFAULT`.
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
            case 6:
                Runnable runnable = this.task;
                Deque deque = (Deque) TaskQueues.LOCAL_QUEUE.get();
                Preconditions2.checkNotNull(deque);
                deque.add(runnable);
                // Only the call that found the deque empty drains it, and each task is removed
                // only after it returns. If task A enqueues B while running, the size becomes 2,
                // so B's call just returns. When A finishes, the loop removes A, peeks B and runs
                // it, which avoids recursion.
                if (deque.size() <= 1) {
                    do {
                        runnable.run();
                        deque.removeFirst();
                        runnable = (Runnable) deque.peekFirst();
                    } while (runnable != null);
                    return;
                }
                return;
            default:
                Runnable pending = this.task;
                // The fresh deque replaces any previous one for this thread before the task runs.
                TaskQueues.LOCAL_QUEUE.set(new ArrayDeque<>());
                pending.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 3:
                // Mode 3 reports the wrapped task's own string.
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
