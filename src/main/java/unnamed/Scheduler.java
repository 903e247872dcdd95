/*
 * Schedules a ConfigurableHandler and returns a ScheduledFuture that the caller can cancel or wait
 * on.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(ConfigurableHandler configurableHandler);
}
