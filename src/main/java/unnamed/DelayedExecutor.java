/*
 * Runs tasks either on an Android Handler (kind 0) or on its own single-thread
 * ScheduledThreadPoolExecutor (kind 1), chosen by which constructor is used; kind then selects the
 * branch in both methods.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelayedExecutor implements Scheduler {
    public final Object handle;
    public final int kind;

    public DelayedExecutor() {
        this.kind = 1;
        this.handle = new ScheduledThreadPoolExecutor(1);
    }

    public DelayedExecutor(Handler handler) {
        this.kind = 0;
        this.handle = handler;
    }

    @Override // unnamed.Scheduler
    public final TaskHandle schedule2(Task action) {
        switch (this.kind) {
            case 0:
                ((Handler) this.handle).postDelayed(new TaskRunnable6(action, 2), 20000L);
                return new NoopTaskHandle();
            default:
                ScheduledFuture future = ((ScheduledThreadPoolExecutor) this.handle).schedule(new TaskRunnable6(action, 3), 20000L, TimeUnit.MILLISECONDS);
                return new FutureTaskHandle(future, 1);
        }
    }

    @Override // unnamed.Scheduler
    public final void post2(Action action) {
        Runnable runnable;
        switch (this.kind) {
            case 0:
                // post2 runs the action without delay: on the Handler's thread here, and on the
                // executor's thread in the other branch.
                runnable = new ActionRunnable(1, action);
                ((Handler) this.handle).post(runnable);
                break;
            default:
                ((ScheduledThreadPoolExecutor) this.handle).submit(new ActionRunnable(3, action));
                break;
        }
    }
}
