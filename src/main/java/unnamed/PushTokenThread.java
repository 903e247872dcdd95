/*
 * Background thread that asks the HMS instance-id service for a push token for appId and stores it
 * in shared static fields of AppConstants. In silent mode only brandName is set. Otherwise both
 * brandName and categoryName are set, and when the user is authorized the device token is sent
 * along with pendingTag. An ApiException is logged and leaves both fields unchanged.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public final class PushTokenThread extends Thread {
    public final HmsInstanceId instanceId;
    public final String appId;
    public final boolean silent;
    public final Activity activity;
    public final String pendingTag;

    public PushTokenThread(HmsInstanceId instanceId, String appId, boolean silent, Activity activity, String pendingTag) {
        this.instanceId = instanceId;
        this.appId = appId;
        this.silent = silent;
        this.activity = activity;
        this.pendingTag = pendingTag;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        try {
            // Exceptions other than ApiException are not caught here, so they end the thread.
            String token = this.instanceId.getToken(this.appId, "HCM");
            // A null or blank token ends the run, leaving both stored tokens
            // unchanged.
            if (token == null || StringsKt.isBlank(token)) return;
            if (this.silent) {
                // Silent mode only refreshes the current token without reporting it.
                AppConstants.brandName = token;
            } else {
                AppConstants.categoryName = token;
                AppConstants.brandName = token;
                // isAuthorized and updateDeviceToken run on this background thread rather than the
                // UI thread.
                if (AppUtilsKt.isAuthorized(activity)) {
                    AppUtilsKt.updateDeviceToken(activity, this.pendingTag);
                }
            }
        } catch (ApiException exception) {
            Log.i("AppError", "Failed to obtain token: " + exception);
        }
    }
}
