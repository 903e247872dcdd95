/*
 * Keeps one lazily created scheduler for the whole process, backed by the main-thread Looper. It
 * also holds a fixed key array with one entry and a hash-mixing helper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public abstract class SchedulerHolder {

    public static final RolloutInfo APP_SET_ID_KEY;

    public static volatile HandlerScheduler scheduler;

    public static final RolloutInfo[] ALL_KEYS;

    static {
        RolloutInfo rolloutInfo = new RolloutInfo("app_set_id");

        APP_SET_ID_KEY = rolloutInfo;

        ALL_KEYS = new RolloutInfo[]{ rolloutInfo };
    }

    public static ScheduledExecutorService getScheduler() {
        HandlerScheduler hS;
        // The volatile field is read once without locking, which is the fast path after creation.
        ScheduledExecutorService t = scheduler;
        if (t != null) {
            return t;
        }
        synchronized (SchedulerHolder.class) {
            // A second read under the lock makes racing threads share a single HandlerScheduler.
            hS = scheduler;
            if (hS == null) {
                hS = new HandlerScheduler(new Handler(Looper.getMainLooper()));
                scheduler = hS;
            }
        }
        return hS;
    }

    public static int hashOf(Object obj) {
        // The hash is multiplied, rotated left by 15 and multiplied again, so nearby hash codes
        // spread apart; null hashes to 0 because every step keeps 0.
        return Integer.rotateLeft((obj == null ? 0 : obj.hashCode()) * -862048943, 15) * 461845907;
    }
}
