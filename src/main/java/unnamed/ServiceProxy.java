/*
 * Binder proxy for RemoteService that passes the remote binder, descriptor and integer straight to
 * ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends ProxyBase implements RemoteService {
    public ServiceProxy(IBinder remote, String interfaceDescriptor, int keyValueLoaderProxy) {
        super(remote, interfaceDescriptor, keyValueLoaderProxy);
    }
}
