/*
 * Passes the binder, descriptor and flags unchanged to TelemetryServiceBase and adds nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class TelemetryServiceProxy extends TelemetryServiceBase {
    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }
}
