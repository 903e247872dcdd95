package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The default-network callback of NetworkMonitorActivity: losing the network opens the no-network
 * screen (or marks it due) and starts the one-second polling; a network coming back closes it.
 * The work is posted to the activity's main-looper handler.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final NetworkMonitorActivity activity;

    public ConnectivityCallback(int kind, NetworkMonitorActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        activity.handler.post(new WiFiCheckTask(activity, 1));
    }

    @Override
    public void onLost(Network network) {
        activity.handler.post(new WiFiCheckTask(activity, 0));
        activity.handler.post(activity.retryRunnable);
    }
}
