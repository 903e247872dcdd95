/*
 * Binder-backed client that passes the binder, descriptor and int straight to
 * TelemetryServiceBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends TelemetryServiceBase implements RemoteService {
    public BinderClient(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
