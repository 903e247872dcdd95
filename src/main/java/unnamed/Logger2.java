/*
 * Static logging front end over `android.util.Log` that lets a message through when the global
 * minimum level allows it or the tag is loggable on its own.
 */
package unnamed;

import android.util.Log;

public abstract class Logger2 {
    public static int level = 3;

    public static void debug(String str, String str2) {
        if (isLoggable(3, str)) {
            Log.d(str, str2);
        }
    }

    public static void debug(String str, String str2, Throwable th) {
        if (isLoggable(3, str)) {
            Log.d(str, str2, th);
        }
    }

    public static void error(String str, String str2) {
        if (isLoggable(6, str)) {
            Log.e(str, str2);
        }
    }

    public static void error(String str, String str2, Throwable th) {
        if (isLoggable(6, str)) {
            Log.e(str, str2, th);
        }
    }

    public static void info(String str, String str2) {
        if (isLoggable(4, str)) {
            Log.i(str, str2);
        }
    }

    /**
     * Priorities follow `Log`: 3 debug, 4 info, 5 warn, 6 error. At level 3 all pass; with level
     * 5, debug and info pass only when `Log.isLoggable` enables that tag.
     */
    public static boolean isLoggable(int i, String str) {
        return level <= i || Log.isLoggable(str, i);
    }

    public static void warn(String str, String str2) {
        if (isLoggable(5, str)) {
            Log.w(str, str2);
        }
    }

    public static void warn(String str, String str2, Throwable th) {
        if (isLoggable(5, str)) {
            Log.w(str, str2, th);
        }
    }
}
