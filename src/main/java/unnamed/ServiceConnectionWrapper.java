/*
 * Implements Android's ServiceConnection by logging each connect and disconnect through the
 * owner's logger and posting a task to the owner's handler, so the follow-up work runs on that
 * handler's thread rather than inside the callback. The connect task receives the binder; the
 * disconnect task receives this wrapper. The first owner type logs at debug level, the second at
 * info.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionWrapper implements ServiceConnection {
    // 0 selects a ConnectionManager owner, any other value a ConnectionManager2 owner
    public final int kind;
    /**
     * Cast to the type chosen by kind on each callback, so a mismatched owner throws
     * ClassCastException.
     */
    public final Object owner;

    public ServiceConnectionWrapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ConnectionManager manager = (ConnectionManager) owner;
                manager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The binder is handed to the task, which runs later on the handler thread.
                ConnectedTask task = new ConnectedTask(this, iBinder);
                manager.getHandler().post(task);
                return;
            default:
                ConnectionManager2 manager2 = (ConnectionManager2) owner;
                manager2.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ConnectedTask2 task2 = new ConnectedTask2(this, iBinder);
                manager2.getHandler().post(task2);
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ConnectionManager manager = (ConnectionManager) owner;
                manager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                DisconnectedTask task = new DisconnectedTask(1, this);
                manager.getHandler().post(task);
                return;
            default:
                ConnectionManager2 manager2 = (ConnectionManager2) owner;
                manager2.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                DisconnectedTask2 task2 = new DisconnectedTask2(1, this);
                manager2.getHandler().post(task2);
                return;
        }
    }
}
