package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import static unnamed.AppUtils.getTokenId;
import static unnamed.AppUtils.isGooglePlayServicesAvailable;

/**
 * Roles of AppUtils that nothing in this version calls: createAuthCheckRequest names
 * ActivityLifecycleHandler (kind 11) of another version of the app (this version checks the token
 * in MainActivity, with ProfileRequestCallback); createVersionCheckRequest (version 330, answer to
 * UpdateCheckCallback(ValueFunction)) is another version's update check (this version's is in
 * Splash). Moved verbatim out of AppUtils; left out of the build (README).
 */
final class AppUtilsOtherVersionKinds {

    /**
     * Auth check request. Unlike the other builders it has no tag, so it cannot be cancelled by
     * name. Not enqueued here.
     */
    public static final JsonObjectRequest createAuthCheckRequest(FragmentActivity hostActivity, FragmentManager navigator, BaseFragment baseFragment) {
        String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/auth/check?token=", getTokenId(hostActivity));
        JSONObject jSONObject = new JSONObject();
        ActivityLifecycleHandler listener = new ActivityLifecycleHandler(11, hostActivity, baseFragment, navigator);
        ResponseDispatcher errorListener = new ResponseDispatcher(baseFragment, 25, navigator);
        JsonObjectRequest request = new JsonObjectRequest(1, url, jSONObject, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        return request;
    }

    /**
     * Version check. type is 3 with Google Play services and 4 without, as in updateDeviceToken,
     * and the version sent is fixed at 330. Success and error go to equal callbacks. Sets
     * versionCheckLoading first.
     */
    public static final JsonObjectRequest createVersionCheckRequest(Context context, ValueFunction valueFunction) {
        AppConstants.versionCheckLoading = true;
        Context applicationContext = context.getApplicationContext();
        String url = "https://api.pharmacy.example/v2/version?type=" + (isGooglePlayServicesAvailable(applicationContext) ? 3 : 4)
                + "&version=330&token=" + getTokenId(context);
        JsonObjectRequest request = new JsonObjectRequest(0, url, new JSONObject(), new UpdateCheckCallback(valueFunction),
                new UpdateCheckCallback(valueFunction));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag("CheckVersion");
        return request;
    }
}
