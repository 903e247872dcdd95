/*
 * Bridges connection callbacks to a ConnectionManager. On success it submits a ConnectedAction to
 * the manager's client after both client settings and client pass non-null checks. On failure it
 * works under the manager's lock and either resets and reconnects or hands the result to the
 * manager's failure handling.
 */
package unnamed;
import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

public final class ConnectionCallbacksAdapter implements ConnectionCallbacks, ConnectionFailedListener {
    public final ConnectionManager manager;

    public ConnectionCallbacksAdapter(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        ConnectionManager manager = this.manager;
        Preconditions2.checkNotNull(manager.clientSettings);
        ApiClient client = manager.client;
        Preconditions2.checkNotNull(client);
        client.submit(new ConnectedAction(manager));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ConnectionManager manager = this.manager;
        Lock lock = manager.lock;
        lock.lock();
        try {
            // A reconnect happens only when retry is enabled and the failure offers no resolution;
            // every other failure goes to handleFailure.
            boolean v = manager.retryOnFailure && !result.hasResolution();
            if (v) {
                manager.clearState();
                manager.connect();
            } else {
                manager.handleFailure(result);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Suspension is ignored; no state changes.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
