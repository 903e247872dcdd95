/*
 * Pairs a name with the SystemClock.elapsedRealtime reading taken at construction; the host's
 * clock() result is only checked for null and never read.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedName {
    public final String name;
    public final long startTime;

    public TimedName(OrchestrationHost ipcOrchestrationHost, String name) {
        this.name = name;
        ipcOrchestrationHost.clock().getClass();
        startTime = SystemClock.elapsedRealtime();
    }
}
