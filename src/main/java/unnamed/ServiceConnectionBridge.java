/*
 * Adapts a ConnectionListener to the platform ServiceConnection interface by passing the connect
 * and disconnect callbacks straight through with the same component name and binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionBridge implements ServiceConnection, ServiceBridge {

    /**
     * Receives every callback; it is set once and never replaced.
     */
    public final ConnectionListener delegate;

    public ServiceConnectionBridge(ConnectionListener connectionListener) {
        this.delegate = connectionListener;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.delegate.onServiceConnected(componentName, iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.delegate.onServiceDisconnected(componentName);
    }
}
