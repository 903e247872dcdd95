/*
 * Base for a task that runs after a delay on the main thread: subclasses supply runTask, and
 * postDelayed2 and cancel post or remove this task's runnable on one main-looper handler shared by
 * all instances.
 */
package unnamed;

import android.os.Handler;

/**
 * Utility for delayed task implementation.
 *
 * This class simply encapsulates a Runnable and its delayed task.
 *
 */

public abstract class DelayedTask2 {

    public final CleanerRunnable runnable;
    public final TaskHost host;
    /**
     * Zero means not posted. postDelayed2 sets it to the wall-clock time of posting, and cancel
     * resets it.
     */
    public volatile long postedAt;
    public static volatile MainThreadHandler handler;

    /**
     * @param host The scope to which this delayed task belongs.
     */
    public DelayedTask2(TaskHost host) {
        super();
        Preconditions2.checkNotNull(host);
        this.host = host;
        this.runnable = new CleanerRunnable(18, this, host, false);
    }

    public abstract void runTask();

    public final void postDelayed2(long delayMs) {
        // Cancelling first keeps at most one pending post, so a negative delay simply cancels.
        this.cancel();
        if (delayMs >= 0L) {
            TaskHost taskHost = this.host;
            taskHost.getClock().getClass();
            this.postedAt = System.currentTimeMillis();
            if (!this.getHandler().postDelayed(this.runnable, delayMs)) {
                taskHost.getLogger().warn.log(delayMs, "Failed to schedule delayed post. time");
            }

        }
    }

    public final boolean isPosted() {
        return this.postedAt != 0L;
    }

    public final void cancel() {
        this.postedAt = 0L;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        MainThreadHandler current;
        // The handler is created once under the class lock. The second null check stops threads
        // that passed the first check together from each making one.
        synchronized (DelayedTask2.class) {
            if (handler == null) {
                handler = new MainThreadHandler(host.getContext().getMainLooper(), 5);
            }
            current = handler;
        }
        return current;
    }
}
