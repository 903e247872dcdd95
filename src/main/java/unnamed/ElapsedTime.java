package unnamed;

import android.os.SystemClock;

/** Timer based on the elapsed realtime clock */
public abstract class ElapsedTime {

    /**
     * Equals 1e-6, so 2,500,000 ns elapsed becomes 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0 /* nanos to millis */);
    public static final int ZERO = 0;

    /** Get amount of milliseconds elapsed from given moment in nanos */
    public static double elapsedMillis(long elapsedNanos) {
        // The argument must come from elapsedRealtimeNanos, because the same clock is used for the
        // subtraction.
        return (SystemClock.elapsedRealtimeNanos() - elapsedNanos) * NANOS_TO_MILLIS;
    }
}
