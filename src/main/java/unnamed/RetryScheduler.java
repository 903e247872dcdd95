/*
 * Holds retry state for one event: its owner, callback, interval in seconds, a pause flag, a retry
 * count and the pending future. The constructor also writes flag into owner.enabled, which changes
 * the owner's shared state.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class RetryScheduler {
    public final Event config;
    public final ErrorCallback callback;
    public final SchedulerOwner owner;
    public boolean paused = false;
    public int retryCount = 0;
    public final int intervalSeconds;
    public ScheduledFuture scheduledFuture = null;

    public RetryScheduler(SchedulerOwner owner, Event config, ErrorCallback callback, MediaInfo scheduler, boolean flag, int interval) {
        this.owner = owner;
        this.config = config;
        this.callback = callback;
        owner.enabled = flag;
        this.intervalSeconds = interval;
    }
}
