package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

/**
 * Answer of /v2/auth/check before the first screen: an expired token is handled by
 * AppUtils.handleApiResponse (logout and restart); otherwise, and when the check fails, the
 * navigation goes on.
 */
public final class AuthCheckListener implements Response.Listener, Response.ErrorListener {
    public final MainActivity activity;
    public final BaseFragment fragment;
    public final String tag;

    public AuthCheckListener(MainActivity activity, BaseFragment fragment, String tag) {
        this.activity = activity;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onResponse(Object response) {
        if (!AppUtils.handleApiResponseDefaults(activity, response, 0, false, 24)) {
            activity.finishNavigation(fragment, tag);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("ObnerixError", error.toString());
        activity.finishNavigation(fragment, tag);
    }
}
