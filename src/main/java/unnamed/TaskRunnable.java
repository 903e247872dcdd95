/*
 * Runnable whose behavior is fixed by a mode chosen at construction. Modes 1 to 4 do nothing, and
 * mode 5 logs a 1000 ms streaming timeout. Mode 0, mode 6 and all other values read or call static
 * members of external classes.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.Set;

public final class TaskRunnable implements Runnable {
    public final int mode;

    /**
     * Each constructor that does not take an int ignores its arguments and selects a fixed mode: 1
     * here, and 2 and 3 for the two dispatcher forms.
     */
    public TaskRunnable(TaskOwner owner, Set set) {
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // reads the static field; the value itself is unused
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                Logger2.debug("Recorder", "The source didn't become non-streaming before timeout. Waited " + 1000 + "ms");
                break;
            case 6:
                io.appmetrica.analytics.impl.t0.e();
                return;
            default:
                com.huawei.hms.locationSdk.w0.e();
                return;
        }
    }

    /**
     * Any int is accepted; values outside 0 to 6 take the default branch.
     */
    public TaskRunnable(int i) {
        this.mode = i;
    }

    public TaskRunnable(ScheduledTaskDispatcher foregroundDispatcherImpl) {
        this.mode = 2;
    }

    public TaskRunnable(ScheduledTaskDispatcher foregroundDispatcherImpl, int i) {
        this.mode = 3;
    }
}
