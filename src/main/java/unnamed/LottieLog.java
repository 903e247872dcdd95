/*
 * Logs warnings under the LOTTIE tag at most once per distinct message, remembering the sent text
 * in the static set ItemRegistry.activeItems, which both overloads share.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final ItemRegistry logHelper = new ItemRegistry();

    public static void ensureInit() {
        logHelper.getClass();
    }

    public static void warnOnce(String str) {
        logHelper.getClass();
        HashSet hashSet = ItemRegistry.activeItems;
        if (hashSet.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, null);
        hashSet.add(str);
    }

    /**
     * Deduplication is by message text alone, so a message already logged without a throwable
     * suppresses this call even when a throwable is passed.
     */
    public static void warnOnce(String str, Throwable th) {
        logHelper.getClass();
        HashSet hashSet = ItemRegistry.activeItems;
        if (hashSet.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, th);
        hashSet.add(str);
    }
}
