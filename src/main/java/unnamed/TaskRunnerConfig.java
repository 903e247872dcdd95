/*
 * Groups the collaborators a task runner is built from: an executor, a scheduler, a clock and two
 * providers. All are final references set in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskRunnerConfig {
    /**
     * The shared logger is named after the LoggerSource class, not this one.
     */
    public static final Logger logger = Logger.getLogger(LoggerSource.class.getName());
    public final Executor executor;
    public final Scheduler2 scheduler;
    public final CartWarningInfoBinding clock;
    public final Provider2 ioProvider;
    public final Provider2 uiProvider;

    public TaskRunnerConfig(Executor executor, Scheduler2 scheduler, CartWarningInfoBinding clock, Provider2 ioProvider, Provider2 uiProvider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.clock = clock;
        this.ioProvider = ioProvider;
        this.uiProvider = uiProvider;
    }
}
