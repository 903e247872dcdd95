/*
 * Concrete subclass that passes binder, service name and thread id straight to
 * TelemetryServiceBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends TelemetryServiceBase {

    public BinderSession(IBinder binder, String serviceName, int threadId) {
        super(binder, serviceName, threadId);
    }

}
