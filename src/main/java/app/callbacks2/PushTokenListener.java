package app.callbacks2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.helpers.AppUtils;
import unnamed.AppConstants;

/**
 * Answer of the Firebase push token request (AppUtils.fetchPushToken). With notifications switched
 * off only the fallback token is kept; otherwise the token becomes the device token and, for an
 * authorized user (authorized == 1), is sent to the server under tag.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final String tag;
    public final int authorized;
    public final boolean notificationsDisabled;
    public final Activity activity;

    public PushTokenListener(String tag, int authorized, boolean notificationsDisabled, Activity activity) {
        this.tag = tag;
        this.authorized = authorized;
        this.notificationsDisabled = notificationsDisabled;
        this.activity = activity;
    }

    /** unnamed.AppUtils.registerPushToken's form: the user's authorization is read here. */
    public PushTokenListener(Activity activity, String tag, boolean notificationsDisabled) {
        this(tag, app.helpers.AppUtilsKt.isAuthorized(activity) ? 1 : 0, notificationsDisabled, activity);
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.i("ShopError", "Fetching the push token failed: " + task.getException());
            return;
        }
        storeToken(task.getResult(), this.notificationsDisabled, this.authorized, this.activity, this.tag);
    }

    /** Shared with TokenFetchThread: a null or blank token leaves both stored tokens unchanged. */
    static void storeToken(String token, boolean notificationsDisabled, int authorized, Activity activity, String tag) {
        if (token == null || token.trim().isEmpty()) {
            return;
        }
        if (notificationsDisabled) {
            AppConstants.fallbackDeviceToken = token;
            return;
        }
        AppConstants.deviceToken = token;
        AppConstants.fallbackDeviceToken = token;
        if (authorized == 1) {
            AppUtils.updateDeviceToken(activity, tag);
        }
    }
}
