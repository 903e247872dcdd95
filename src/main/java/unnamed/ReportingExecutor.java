/*
 * Executor that forwards each task to a delegate. When the delegate rejects a task, the
 * RejectedExecutionException goes to the reporter instead of being thrown.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An {@code Executor} which reports {@code RejectedExecutionException} to the
 * given {@link ExceptionReporter}.
 */
public final class ReportingExecutor implements Executor {
    public final Executor delegate;
    public final ExceptionReporter errorReporter;

    public ReportingExecutor(Executor delegate, ExceptionReporter errorReporter) {
        this.delegate = delegate;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A rejected task is neither retried nor run, and execute returns normally. Any other
        // exception from the delegate propagates.
        try {
            delegate.execute(runnable);
        } catch (RejectedExecutionException exception) {
            errorReporter.report(exception);
        }
    }
}
