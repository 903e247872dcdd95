/*
 * Lifecycle task that starts or stops a sync through SyncStarter only while config.enabled is
 * true; start hands it the shared scheduler from SchedulerHolder, and a disabled config turns both
 * calls into no-ops.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerTask extends BaseTask {
    public final SyncConfig config;
    public final SyncStarter starter;

    public SchedulerTask(SyncConfig config, SyncStarter starter) {
        super(0);
        this.config = config;
        this.starter = starter;
    }

    @Override
    public final void start() {
        if (config.enabled) {
            ScheduledExecutorService scheduler = SchedulerHolder.getScheduler();
            // getClass() makes a null scheduler fail with NullPointerException before the starter
            // sees it.
            scheduler.getClass();
            starter.start(config, scheduler);
        }
    }

    @Override
    public final void stop() {
        if (config.enabled) {
            starter.stop(config);
        }
    }
}
