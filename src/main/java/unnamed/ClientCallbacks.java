/*
 * Connects connection events to the ClientStateManager passed in and runs API calls against it.
 * execute adds the pending result to the API client's role holder and finds the client registered
 * for the result's key. It then either fails the result with status code 17, sends the request,
 * or, if the remote side has died, posts a ReconnectTask to the manager's handler. flushQueue and
 * onConnectionSuspended both flush the manager's pending work, and the suspend cause is also
 * passed on to the manager's callbacks. The other four callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Set;

public final class ClientCallbacks implements ConnectionListener {
    public final ClientStateManager client;

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionOutcome, ConfigHolder3 configHolder3, boolean optional) {
    }

    @Override
    public final void onConnectionLost() {
    }

    @Override
    public final void onConnectionStarted() {
    }

    public ClientCallbacks(ClientStateManager clientStateManager) {
        this.client = clientStateManager;
    }

    @Override
    public final boolean flushQueue() {
        // Calling getClass dereferences apiClient, so a null client throws here before anything is
        // flushed.
        this.client.apiClient.getClass();
        this.client.flushPending();
        return true;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // Pending work is flushed before listeners hear about the suspension.
        this.client.flushPending();
        this.client.callbacks.notifyConnectionSuspended(i);
    }

    @Override
    public final AccountPendingResult execute(AccountPendingResult accountPendingResult) {
        try {
            ApiClientImpl apiClientImpl = this.client.apiClient;
            MultiRoleHolder multiRoleHolder = apiClientImpl.roleHolder;
            ((Set) multiRoleHolder.primary).add(accountPendingResult);
            Object secondary = multiRoleHolder.secondary;
            ViewModelHolder viewModelHolder = (ViewModelHolder) secondary;
            accountPendingResult.holder.set(viewModelHolder);
            ApiKey apiKey = accountPendingResult.client;
            ConfigHolder configHolder = (ConfigHolder) apiClientImpl.clients.get(apiKey);
            // Throws when no client was registered under this result's key, so the request is
            // never sent.
            Preconditions2.checkNotNull(configHolder, "Appropriate Api was not requested.");
            // A client that is not ready and whose key is in keyMap fails the result with status
            // 17 without sending anything.
            if (!((ApiClient2) configHolder).isReady() && this.client.keyMap.containsKey(apiKey)) {
                accountPendingResult.setFailure(new Status(17, null, null, null));
            } else {
                try {
                    accountPendingResult.sendRequest(configHolder);
                } catch (DeadObjectException e) {
                    accountPendingResult.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
                    throw e;
                } catch (RemoteException e) {
                    accountPendingResult.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
                }
            }
            return accountPendingResult;
        } catch (DeadObjectException e) {
            ReconnectTask reconnectTask = new ReconnectTask(this, this);
            ClientStateManager clientStateManager = this.client;
            Handler handler = clientStateManager.handler;
            clientStateManager.handler.sendMessage(handler.obtainMessage(1, reconnectTask));
            return accountPendingResult;
        }
    }
}
