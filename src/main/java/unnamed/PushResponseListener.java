package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.obnerix.android.MainActivity;

import org.json.JSONObject;

/**
 * Reads GET /v2/push/{id} for MainActivity.handlePushIntent: the push's "link" is opened as a
 * deep link; without one (or on a failed answer) the fallback screen is shown when asked for.
 */
public final class PushResponseListener implements Response.Listener {
    public final int kind;
    public final MainActivity activity;
    public final String pushId;
    public final boolean fallbackToMain;

    public PushResponseListener(int kind, MainActivity activity, String pushId, boolean fallbackToMain) {
        this.kind = kind;
        this.activity = activity;
        this.pushId = pushId;
        this.fallbackToMain = fallbackToMain;
    }

    @Override
    public void onResponse(Object response) {
        activity.hideLoading();
        JSONObject push = (JSONObject) response;
        String link = push.optBoolean("status") ? push.optString("link", "") : "";
        if (link.isEmpty()) {
            Log.i("AppError", "Push " + pushId + " has no target: " + push);
            if (fallbackToMain) {
                activity.showMainFragment(false);
            }
            return;
        }
        activity.handleDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), fallbackToMain);
    }
}
