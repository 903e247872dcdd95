package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.obnerix.android.MainActivity;

import org.json.JSONObject;

/**
 * Listener of GET /v2/igroteka/banner (MainActivity.loadBanner, kind 15): stores whether igroteka
 * is active ("active"), its banner text ("text") and page URL ("url") in AppConstants, then lets
 * MainActivity refresh the home banner and open or dismiss a pending igroteka dialog. An answer
 * for a token that is no longer the current one (logout or another login meanwhile) is dropped.
 */
public final class BannerCallback implements Response.Listener {
    public final String token;
    public final int kind;
    public final MainActivity activity;

    public BannerCallback(String token, int kind, MainActivity activity) {
        this.token = token;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object value) {
        JSONObject response = (JSONObject) value;
        try {
            if (!token.equals(AppUtils.getTokenId(activity))) {
                MainActivity.resetIgrotekaState();
            } else if (!AppUtils.handleApiResponseDefaults(activity, response, 0, false, 24)) {
                AppConstants.igrotekaAvailable = response.optBoolean("active", false);
                AppConstants.igrotekaText = AppUtils.optStringOrNull(response, "text");
                AppConstants.igrotekaUrl = AppUtils.optStringOrNull(response, "url");
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            MainActivity.resetIgrotekaState();
        }
        activity.onBannerRequestFinished();
    }
}
