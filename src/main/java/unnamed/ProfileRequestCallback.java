/*
 * Handles the Volley reply to a profile request made while navigating to a fragment. A true status
 * marks the app authorized, saves the profile, refreshes the push token, reloads settings and then
 * adds or replaces the fragment. A false status, any exception or a network error calls
 * finishNavigation with the same fragment and source instead. When handleApiResponse$default
 * returns true, the reply is only logged and navigation is not continued here.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

import com.obnerix.android.MainActivity;

import org.json.JSONObject;

public final class ProfileRequestCallback implements Response.ErrorListener, Response.Listener {
    public final MainActivity activity;
    public final BaseFragment fragment;
    /**
     * Passed unchanged, together with fragment, to either addOrReplaceFragment or
     * finishNavigation.
     */
    public final String source;

    public ProfileRequestCallback(MainActivity activity, BaseFragment fragment, String str) {
        this.activity = activity;
        this.fragment = fragment;
        this.source = str;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String section = MainActivity.currentSection;
        Log.i("AppError", error.toString());
        this.activity.finishNavigation(this.fragment, this.source);
    }

    @Override
    public final void onResponse(Object obj) {
        MainActivity activity2 = this.activity;
        JSONObject json = (JSONObject) obj;
        String section = MainActivity.currentSection;
        try {
            if (AppUtilsKt.handleApiResponse$default(activity2, json, 0, false, 24)) {
                Log.i("AppApi", "Дефолтный переход в ЛК");
                return;
            }
            // The order matters: authorization and profile are stored and settings loaded before
            // the fragment is shown.
            if (json.optBoolean("status")) {
                AppConstants.authorized = true;
                AppUtilsKt.saveProfile(activity2, json);
                AppUtilsKt.refreshPushToken(activity2, "mainActivity", true);
                activity2.loadSettings();
                activity2.addOrReplaceFragment(this.fragment, this.source);
                return;
            }
            activity2.finishNavigation(this.fragment, this.source);
        } catch (Exception e2) {
            Log.i("AppError", e2.toString());
            activity2.finishNavigation(this.fragment, this.source);
        }
    }
}
