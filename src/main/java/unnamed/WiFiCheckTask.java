/*
 * Runs against a NetworkMonitorActivity to show or dismiss the WiFiActivity screen according to
 * NetworkChecker.isConnected. It shares state through static fields: MainActivity.needsWifiCheck
 * marks a deferred or no-longer-needed check, and WiFiActivity.instance is the open Wi-Fi screen,
 * if there is one. The modes that dismiss the screen also cancel the activity's pending
 * retryRunnable on its handler.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.obnerix.android.MainActivity;
import com.obnerix.android.WiFiActivity;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 opens the Wi-Fi screen when offline, mode 1 closes it, any other mode polls connectivity every second.
public final class WiFiCheckTask implements Runnable {
    public final int mode;
    public final NetworkMonitorActivity activity;

    public WiFiCheckTask(NetworkMonitorActivity networkMonitorActivity, int i) {
        this.mode = i;
        this.activity = networkMonitorActivity;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        NetworkMonitorActivity networkMonitorActivity = activity;
        switch (currentMode) {
            case 0:
                if (!NetworkChecker.isConnected(networkMonitorActivity)) {
                    // When the app has not started, or the activity is finishing, destroyed or
                    // below RESUMED, the launch is postponed by setting needsWifiCheck instead.
                    if (!MainActivity.isStarted || networkMonitorActivity.isFinishing() || networkMonitorActivity.isDestroyed() || !networkMonitorActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        MainActivity.needsWifiCheck = true;
                        return;
                    }
                    // No second screen is launched while WiFiActivity.instance is set, and nothing
                    // is launched before wifiActivityLauncher is assigned.
                    if (WiFiActivity.instance == null && networkMonitorActivity.wifiActivityLauncher != null) {
                        Intent intent = new Intent(networkMonitorActivity, (Class<?>) WiFiActivity.class);
                        ActivityResultLauncher launcher = networkMonitorActivity.wifiActivityLauncher;
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wifiActivityLauncher");
                            throw null;
                        }
                        launcher.launch(intent);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int initialState = NetworkMonitorActivity.INITIAL_STATE;
                // Cancels a queued retry, so polling stops once the screen is closed this way.
                networkMonitorActivity.handler.removeCallbacks(networkMonitorActivity.retryRunnable);
                MainActivity.needsWifiCheck = false;
                Activity wifiActivity = WiFiActivity.instance;
                if (wifiActivity != null) {
                    wifiActivity.finish();
                    return;
                }
                return;
            default:
                boolean connected = NetworkChecker.isConnected(networkMonitorActivity);
                int defaultState = NetworkMonitorActivity.INITIAL_STATE;
                Handler handler = networkMonitorActivity.handler;
                Runnable runnable = networkMonitorActivity.retryRunnable;
                // Removing before reposting leaves at most one delayed post of retryRunnable from
                // this path. For example, two quick runs while offline still leave a single
                // pending post.
                handler.removeCallbacks(runnable);
                if (connected) {
                    MainActivity.needsWifiCheck = false;
                    Activity currentWifiActivity = WiFiActivity.instance;
                    if (currentWifiActivity != null) {
                        currentWifiActivity.finish();
                        return;
                    }
                    return;
                }
                // Still offline, so the check runs again after 1000 ms.
                handler.postDelayed(runnable, 1000L);
                return;
        }
    }
}
