/*
 * Receives the outcome of the restore-access request for a RestoreAccessFragment, and both paths
 * first hide the shared loading indicator. A reply goes to the app-wide API error handler, is then
 * parsed with Gson, and its message is shown. The fragment's submit button is re-enabled whenever
 * the user has to try again.
 */
package app.auth;

import unnamed.LoadingIndicator;
import unnamed.BaseFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.RestoreAccess;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

public final class RestoreCallbacks implements Response.Listener, Response.ErrorListener {
    public final RestoreAccessFragment fragment;

    public RestoreCallbacks(RestoreAccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseFragment fragment = this.fragment;
        Log.e("AppError", "Request error: " + error);
        RestoreAccessFragment.requestHandle.hide();
        // Toasts need an attached fragment, so a detached one keeps its button as it is.
        if (fragment.getContext() != null) {
            this.fragment.enableSubmitButton();
            Toast.makeText(fragment.requireContext(), R.string.request_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        RestoreAccessFragment fragment = this.fragment;
        LoadingIndicator requestHolder = RestoreAccessFragment.requestHandle;
        requestHolder.hide();
        try {
            // A true result means the helper already dealt with the reply, so nothing more is done
            // here.
            if (AppUtilsKt.handleApiError(fragment.requireActivity(), json, 0)) {
                return;
            }
            // An empty object also ends handling, and the button is not re-enabled.
            if (json.length() == 0) {
                return;
            }
            Gson gson = new Gson();
            Object obj = gson.fromJson(json.toString(), RestoreAccess.class);
            RestoreAccess access = (RestoreAccess) obj;
            Toast.makeText(fragment.requireContext(), access.getMessage(), Toast.LENGTH_LONG).show();
            // A true status closes the whole activity; otherwise the user may submit again.
            if (access.getStatus()) {
                fragment.requireActivity().finish();
            } else {
                fragment.enableSubmitButton();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.requireContext(), R.string.request_error, Toast.LENGTH_LONG).show();
            }
            fragment.enableSubmitButton();
        }
    }
}
