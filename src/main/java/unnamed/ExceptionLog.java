package unnamed;

import android.util.Log;

/** Logs a caught exception under tag, after the given prefix (the favourite replies call it). */
public final class ExceptionLog {
    private ExceptionLog() {
    }

    public static void logError(Throwable throwable, String prefix, String tag) {
        Log.i(tag, prefix + throwable);
    }
}
