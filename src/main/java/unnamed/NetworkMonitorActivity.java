/*
 * Base activity that tracks default-network changes while it lives: onCreate registers
 * networkCallback with the ConnectivityManager, and onDestroy drops any pending retryRunnable from
 * the main-thread handler before unregistering that same callback. The lazy getter yields one
 * manager instance for both calls, so registration and removal pair up. onCreate also registers a
 * permission launcher whose result is ignored.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks2.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NetworkMonitorActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Lazy connectivityManagerLazy = LazyKt.lazy(() -> getSystemService(Context.CONNECTIVITY_SERVICE));

    public final ConnectivityCallback networkCallback = new ConnectivityCallback(0, this);
    public final WiFiCheckTask retryRunnable = new WiFiCheckTask(this, 2);

    /** Opens the no-network screen; the subclass registers it. */
    public ActivityResultLauncher wifiActivityLauncher;

    public NetworkMonitorActivity() {
        super();
    }

    public ActivityResultLauncher permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) connectivityManagerLazy.getValue();

        connectivityManager.registerDefaultNetworkCallback(networkCallback);

        ActivityResultContracts.RequestPermission builder = new ActivityResultContracts.RequestPermission();
        ActivityResultLauncher launcher = registerForActivityResult(builder, granted -> { });
        this.permissionLauncher = launcher;
    }

    @Override
    public void onDestroy() {
        // Removing the posted task first keeps it from running on the main looper after the
        // activity is gone.
        handler.removeCallbacks(retryRunnable);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) connectivityManagerLazy.getValue();

        connectivityManager.unregisterNetworkCallback(networkCallback);

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super is not called and the bundle is emptied, so no state is handed to a recreated
        // activity.
        outState.clear();
    }
}
