package unnamed;

import android.util.Log;

/** Logs a caught exception under tag, after the given prefix (the favourite replies call ri0.logError). */
public final class ri0 {
    private ri0() {
    }

    public static void logError(Throwable throwable, String prefix, String tag) {
        Log.i(tag, prefix + throwable);
    }
}
