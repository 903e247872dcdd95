package app.logging;

import android.util.Log;

/**
 * Logs a caught exception with a message under the given tag (the callers' "Back pressed
 * exception", placemark and position errors).
 */
public final class ErrorLogger {
    public ErrorLogger() {
    }

    public static void log(Throwable e, String message, String tag) {
        Log.e(tag, message + e, e);
    }

    /** The name under which most click listeners call {@link #log}. */
    public static void logError(Throwable e, String message, String tag) {
        log(e, message, tag);
    }

    /** The name under which the store picker's back click calls {@link #log}. */
    public static void logException(Throwable e, String message, String tag) {
        log(e, message, tag);
    }
}
