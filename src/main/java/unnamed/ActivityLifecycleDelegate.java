/*
 * Forwards activity lifecycle events to one of two methods, a or b, of a shared Rk instance. The
 * kind given at construction picks the method once.
 */
package unnamed;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;
import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener;
import io.appmetrica.analytics.impl.Rk;

public final class ActivityLifecycleDelegate implements ActivityLifecycleListener {
    public final int kind;
    public final Rk delegate;

    public ActivityLifecycleDelegate(Rk rk, int i) {
        this.kind = i;
        this.delegate = rk;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener
    public final void onEvent(Activity activity, ActivityEvent activityEvent) {
        // Kind 0 routes to a; every other value, not only 1, routes to b.
        switch (this.kind) {
            case 0:
                this.delegate.a(activity, activityEvent);
                return;
            default:
                this.delegate.b(activity, activityEvent);
                return;
        }
    }
}
