package unnamed;

import java.util.concurrent.Executor;

/** An executor that hands every task to the executor it was built with. */
public final class ExecutorSource implements Executor {
    public final Executor executor;

    public ExecutorSource(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
