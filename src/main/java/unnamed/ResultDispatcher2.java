/*
 * Receives connection failures and hands them to the client context stored under its key.
 * onConnectionFailed posts work to the host's handler instead of acting on the caller's thread.
 * deliver looks the context up in the host's clients map.
 */
package unnamed;
import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;
import java.util.Set;

public final class ResultDispatcher2 implements ConnectionListener {
    public final ConnectionManager2 host;
    public ServiceAccessor service;
    public Set pending;
    public boolean isCanceled;
    public final ClientBase listener;
    public final CacheKey key;

    public ResultDispatcher2(ConnectionManager2 host, ClientBase listener, CacheKey key) {
        Objects.requireNonNull(host);
        this.host = host;
        this.service = null;
        this.pending = null;
        this.isCanceled = false;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        CleanerRunnable runnable = new CleanerRunnable(14, this, result, false);
        this.host.mainHandler.post(runnable);
    }

    public final void deliver(ConnectionResult result) {
        ClientContext context = (ClientContext) this.host.clients.get(this.key);
        // When no context is registered for the key, the error is dropped.
        if (context != null) {
            context.deliverError(result);
        }
    }
}
