package app.callbacks2;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;

/**
 * Fetches the HMS push token on its own thread (HmsInstanceId.getToken blocks) for
 * AppUtils.fetchPushToken on devices without Google Play services; the token is stored and
 * reported as PushTokenListener does for Firebase.
 */
public final class TokenFetchThread extends Thread {
    public final HmsInstanceId instanceId;
    public final String appId;
    public final String tag;
    public final int authorized;
    public final boolean notificationsDisabled;
    public final Activity activity;

    public TokenFetchThread(HmsInstanceId instanceId, String appId, String tag, int authorized,
            boolean notificationsDisabled, Activity activity) {
        this.instanceId = instanceId;
        this.appId = appId;
        this.tag = tag;
        this.authorized = authorized;
        this.notificationsDisabled = notificationsDisabled;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String token = this.instanceId.getToken(this.appId, "HCM");
            PushTokenListener.storeToken(token, this.notificationsDisabled, this.authorized, this.activity, this.tag);
        } catch (Exception e) {
            Log.i("AppError", "Failed to obtain token: " + e);
        }
    }
}
