/*
 * Attaches a new LifecycleCallbackHolder.LifecycleCallbacks to the activity; each call adds
 * another listener.
 */
package unnamed;

import android.app.Activity;

public final class LifecycleRegistrar {
    public static void register(Activity activity) {
        activity.registerActivityLifecycleCallbacks(new LifecycleCallbackHolder.LifecycleCallbacks());
    }
}
