/*
 * Handles the splash screen's network responses. Any request failure logs the error, sets
 * ErrorFragment.emptyFragment to a new HomeFragment, opens RefreshCapActivity and finishes the
 * splash. In mode 0 a success copies call and SMS texts into AppConstants. In every other mode the
 * status flag decides whether the app continues through showNotificationAndStart or moves to
 * RefreshActivity.
 */
package app.listeners;


import app.helpers.AppUtilsKt;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.util.Log;

import com.obnerix.android.RefreshActivity;
import com.obnerix.android.RefreshCapActivity;
import com.obnerix.android.Splash;

import app.catalog.HomeFragment;
import app.catalog.ErrorFragment;

import unnamed.AppConstants;

import org.json.JSONObject;


import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class SplashResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    private final Splash splash;
    private final int mode;
    public SplashResponseHandler(final Splash splash, final int mode){
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        final int flags = Splash.NO_FLAGS;
        final Splash splash = this.splash;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        Log.i("ObnerixError", error.toString());
        final Fragment previous = ErrorFragment.emptyFragment;
        // This static field is replaced before the next activity starts, so the new screen sees
        // the HomeFragment.
        ErrorFragment.emptyFragment = new HomeFragment();
        splash.startActivity(new Intent(splash, RefreshCapActivity.class));
        splash.finish();
    }

    @Override
    public void onResponse(final JSONObject object) {
        final Splash splash = this.splash;
        final int mode = this.mode;
        final JSONObject response = (JSONObject)object;
        switch (mode){
            case 0:
                final int flags = Splash.NO_FLAGS;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                try {
                    Intrinsics.checkNotNull(response);
                    if (!AppUtilsKt.handleApiError(splash, response,0)) {
                        // A key is skipped when it is absent or its value is the literal text
                        // "null", which is what getString returns for a JSON null. callTitle is
                        // stored in AppConstants.deviceId and callUpperText in
                        // AppConstants.authToken.
                        if (response.has("callTitle") && !Intrinsics.areEqual(response.getString("callTitle"), "null")) AppConstants.deviceId = response.getString("callTitle");
                        if (response.has("callUpperText") && !Intrinsics.areEqual(response.getString("callUpperText"), "null")) AppConstants.authToken = response.getString("callUpperText");
                        if (response.has("callLowerText") && !Intrinsics.areEqual(response.getString("callLowerText"), "null")) AppConstants.callLowerText = response.getString("callLowerText");
                        if (response.has("smsTitle") && !Intrinsics.areEqual(response.getString("smsTitle"), "null")) AppConstants.smsTitle = response.getString("smsTitle");
                        if (response.has("smsUpperText") && !Intrinsics.areEqual(response.getString("smsUpperText"), "null")) AppConstants.smsUpperText = response.getString("smsUpperText");
                        if (response.has("smsLowerText") && !Intrinsics.areEqual(response.getString("smsLowerText"), "null")) AppConstants.smsLowerText = response.getString("smsLowerText");
                    }
                } catch (Exception e) { Log.i("FarmlendError1", e.toString()); }
                // Failures in this mode are logged under a different tag from the other branches,
                // and no navigation happens.
                return;
        }
        final int flags = Splash.NO_FLAGS;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        try {
            Intrinsics.checkNotNull(response);
            // When handleApiError returns true or the response has no status key, nothing happens
            // and the splash stays where it is.
            if (!AppUtilsKt.handleApiError(splash, response, 0) && response.has("status")) {
                // An empty object is the default, so the has() checks below are false when the
                // response carries no error object.
                JSONObject jsonObject = new JSONObject();
                if (response.has("error")) {
                    jsonObject = response.getJSONObject("error");
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                }
                // parseBoolean accepts only "true" in any letter case; "1", "yes" or a missing
                // value all count as false.
                final boolean status = Boolean.parseBoolean(response.get("status").toString());
                // The app proceeds when status is true, or when it is false but the error object
                // names authorization or token. For example {"status":false,"error":{"token":"x"}}
                // still calls showNotificationAndStart, while {"status":false} goes to
                // RefreshActivity.
                if (status || !status && (jsonObject.has("authorization") || jsonObject.has("token"))) {
                    splash.showNotificationAndStart();
                } else {
                    splash.startActivity(new Intent(splash, RefreshActivity.class));
                    splash.finish();
                }
            }
        } catch (Exception e) {
            // Any parsing failure, such as an error value that is not an object, is handled like a
            // network error and sends the user to RefreshCapActivity.
            Log.i("ObnerixError", e.toString());
            splash.startActivity(new Intent(splash, RefreshCapActivity.class));
            splash.finish();
        }
    }
}
