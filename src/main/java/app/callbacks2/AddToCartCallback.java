package app.callbacks2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The connectivity-change receiver that BaseActivity registers; it keeps the last resumed
 * activity. The offline screen itself is opened by NetworkMonitorActivity's network callback.
 */
public final class AddToCartCallback extends BroadcastReceiver {

    public static Activity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
