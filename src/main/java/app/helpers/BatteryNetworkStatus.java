/*
 * Reads current battery and connectivity conditions from Android system services and maps them to
 * a BatteryState and a WorkManager NetworkType; both methods are stateless and need only a
 * Context.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import androidx.work.NetworkType;
import app.power.BatteryState;

public abstract class BatteryNetworkStatus {
  public static BatteryState getBatteryState(Context context) {
    // A null receiver only returns the last sticky battery broadcast without registering anything;
    // null means none is available yet.
    Intent batteryIntent =
        context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

    if (batteryIntent == null) {
      return BatteryState.EMPTY;
    }

    // The charge fraction is level divided by scale, so 45 / 100 gives 0.45.
    final float level =
        (float) batteryIntent.getIntExtra("level", -1) / batteryIntent.getIntExtra("scale", -1);

    final int plugged = batteryIntent.getIntExtra("plugged", 0);
    // Any of the three plug sources counts as charging; 0 means unplugged.
    final boolean charging =
        plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;

    return new BatteryState(level, charging);
  }

  public static NetworkType getNetworkState(Context context) {
    NetworkType ANY = NetworkType.ANY;
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info;

    // The lookup may throw; fall back to ANY then.
    try {
      info = manager.getActiveNetworkInfo();
    } catch (Throwable e) {
      return ANY;
    }

    // Unmetered maps to UNMETERED, metered while roaming to CONNECTED, and metered at home to
    // NOT_ROAMING; no active or connecting network gives ANY.
    if (info != null && info.isConnectedOrConnecting()) {
      boolean meteredNetwork = manager.isActiveNetworkMetered();

      if (!meteredNetwork) {
        return NetworkType.UNMETERED;
      } else if (info.isRoaming()) {
        return NetworkType.CONNECTED;
      } else {
        return NetworkType.NOT_ROAMING;
      }
    }

    return ANY;
  }
}
