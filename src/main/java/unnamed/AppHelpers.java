package unnamed;

import android.util.Log;

/** The text join and the error log that the username change screen calls. */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Logs a caught exception under tag, after the given prefix. */
    public static void logError(Throwable throwable, String prefix, String tag) {
        Log.i(tag, prefix + throwable);
    }
}
