/*
 * Runs an Action either directly or on a background pool. Kind 0 resubmits the same action as a
 * kind 1 runnable to the ThreadPoolExecutor from BackgroundExecutors.lazyExecutor and returns at
 * once. Kind 1 and every other kind call task.invoke on the current thread.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final Action task;

    public TaskRunnable6(Action task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Action task = this.task;
        switch (kind) {
            case 0:
                ThreadPoolExecutor executor = (ThreadPoolExecutor) BackgroundExecutors.lazyExecutor.getValue();
                executor.execute(new TaskRunnable6(task, 1));
                return;
            case 1:
                task.invoke();
                return;
            case 2:
                task.invoke();
                return;
            default:
                task.invoke();
                return;
        }
    }
}
