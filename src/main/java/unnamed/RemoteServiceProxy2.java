/*
 * Passes the binder, interface descriptor and call id unchanged to TelemetryServiceBase, adding no
 * behaviour.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends TelemetryServiceBase implements ProtoInterface {
    public RemoteServiceProxy2(IBinder binder, String interfaceDescriptor, int callId) {
        super(binder, interfaceDescriptor, callId);
    }
}
