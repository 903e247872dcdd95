/*
 * Starts periodic runs of a task on a BackgroundExecutor's executor, using the stored initial
 * delay, period and unit, with each run wrapped in a ScheduledTask that also carries the handler
 * passed to schedule. kind 0 selects fixed-rate timing and any other value selects fixed-delay
 * timing.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler implements Scheduler {

    public final int kind;
    public final BackgroundExecutor scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public PeriodicTaskScheduler(BackgroundExecutor scheduler, Runnable task,
                                 long initialDelay, long period, TimeUnit unit, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ConfigurableHandler configurableHandler) {
        switch (kind) {
            case 0:
                // With fixed rate, starts are counted from the first run: an initial delay of 1
                // and a period of 5 seconds start runs at 1, 6 and 11 s. With fixed delay, each
                // run starts 5 s after the previous one ends.
                return this.scheduler.executor.scheduleAtFixedRate(new ScheduledTask(this.scheduler, this.task, configurableHandler, 0), this.initialDelay, this.period, this.unit);
            default:
                return this.scheduler.executor.scheduleWithFixedDelay(new ScheduledTask(this.scheduler, this.task, configurableHandler, 2), this.initialDelay, this.period, this.unit);
        }
    }

}
