/*
 * Bridges a sign-in client's connection callbacks to other objects: results are posted to a
 * Handler, a successful connection is forwarded to apiClient, and failures and suspensions go
 * through failureManager. apiClient and failureManager are public, non-final fields set by outside
 * code, so they must be assigned before these callbacks fire.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Set;

public final class ClientConnectionHandler extends SignInCallbackBase implements ConnectionStateCallbacks, ConnectionFailedListener {
    public static final ClientCallback defaultCallback = SignInDefaults.clientBuilder;

    public final Context context;
    public final Handler handler;
    public final ClientCallback callback;
    public final ClientConfig clientSettings;
    public final Set scopes;
    public ApiClient apiClient;
    public ResultDispatcher2 failureManager;

    public ClientConnectionHandler(Context ctx, ApiHandler handler, ClientConfig settings) {
        super(1);
        this.context = ctx;
        this.handler = handler;
        this.clientSettings = settings;
        this.scopes = (Set) settings.components;
        this.callback = defaultCallback;
    }

    @Override
    public final void deliverResult(ConnectionMessage result) {
        // Posting runs the result handling on the handler's Looper thread rather than on the
        // calling thread.
        CleanerRunnable runnable = new CleanerRunnable(16, this, result, false);
        handler.post(runnable);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        apiClient.connect(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {
        failureManager.deliver(result);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ResultDispatcher2 dispatcher = failureManager;
        ClientContext clientContext = (ClientContext) dispatcher.host.clients.get(dispatcher.key);
        if (clientContext != null) {
            // A canceled client context is failed with outcome code 17 instead of receiving the
            // suspension. A context missing from the map is ignored.
            if (clientContext.isCanceled) {
                clientContext.fail(new ConnectionOutcome(17, null, null));
                return;
            }
            clientContext.onConnectionSuspended(cause);
        }
    }
}
