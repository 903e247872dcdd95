/*
 * Holds a target object, a flag and an action code, and hands the flag to a static method chosen
 * by that code when run() is called.
 */
package unnamed;

import io.appmetrica.analytics.impl.Bb;
import io.appmetrica.analytics.impl.Q0;

// Passes the flag to one of several AppMetrica callbacks, chosen by action.
public final class DispatchRunnable implements Runnable {
    public final boolean enabled;
    public final Object target;
    public final int action;

    public DispatchRunnable(Object target, boolean enabled, int action) {

        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean enabled = this.enabled;
        Object target = this.target;
        // Actions 0, 1 and 2 need target to be a Q0 and call its b, c and a in turn. Any other
        // action needs a Bb, or the cast throws ClassCastException.
        switch (action) {
            case 0:
                Q0.b((Q0) target, enabled);
                return;
            case 1:
                Q0.c((Q0) target, enabled);
                return;
            case 2:
                Q0.a((Q0) target, enabled);
                return;
            default:
                Bb.a((Bb) target, enabled);
                return;
        }
    }
}
