package unnamed;

import java.util.concurrent.Executor;

/**
 * Container of {@link Runnable} with the {@link Executor} to run it.
 */
public final class ExecutorTask {
    public final Executor executor;
    public final Runnable task;

    public ExecutorTask(Runnable task, Executor executor) {
        this.executor = executor;
        this.task = task;
    }
}
