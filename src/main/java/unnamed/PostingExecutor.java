/*
 * Executes each runnable by wrapping it, with the delegate and the code 14, in an ExecutionTask
 * and handing that to the delegate's own executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor {
    public final ExecutorDelegate delegate;

    public PostingExecutor(ExecutorDelegate executorDelegate) {
        this.delegate = executorDelegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        ExecutorDelegate executorDelegate = this.delegate;
        executorDelegate.executor.execute(new ExecutionTask(executorDelegate, 14, runnable));
    }
}
