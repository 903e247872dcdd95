/*
 * Passes its binder, string and int unchanged to TelemetryServiceBase and adds nothing of its own.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy2 extends TelemetryServiceBase {
    public ServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
