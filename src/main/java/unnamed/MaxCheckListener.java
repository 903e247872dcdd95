/*
 * One object serves as both the Volley success listener and the error listener for a single
 * request, so both paths share the same fragment and retry flag. Each path first calls showLoading
 * on the host and only then branches.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;

/**
 * MaxAuthFragment's max-check answer: on success the token is stored and the profile request
 * finishes the sign-in. A pending check (retry=true) that is refused or fails waits on the socket
 * again; otherwise the error is shown and the screen is left.
 */
public final class MaxCheckListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final MaxAuthFragment fragment;
    public final boolean retry;

    public MaxCheckListener(MaxAuthFragment fragment, boolean retry) {
        this.fragment = fragment;
        this.retry = retry;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        showLoading();
        // Reconnecting needs the fragment to be attached and its binding to exist; a detached
        // fragment with retry set falls through to the toast, which is itself skipped when no
        // activity is attached.
        if (retry && fragment.isAdded() && fragment.binding != null) {
            fragment.connectSocket();
            return;
        }
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        MaxAuthFragment f = fragment;
        try {
            showLoading();
            // getBoolean throws JSONException when status is missing or not a boolean; that lands
            // in the catch block, which shows the error toast instead of retrying.
            if (response.getBoolean("status")) {
                AppConstants.authorized = true;
                // The steps run in order: authorized flag, token, user id, saved login, then the
                // profile request queued on the fragment's queue. A missing token throws after
                // authorized is already true.
                AppUtilsKt.saveTokenId(response.getString("token"), f.requireActivity());
                AppConstants.userId = String.valueOf(AppUtilsKt.getUserId(f.requireContext()));
                AppUtilsKt.saveLogin(f.requireActivity(), MaxAuthFragment.username);
                f.queue.add(AppUtilsKt.createProfileRequest(f.requireActivity(), f.getParentFragmentManager(),
                        new MaxAuthFragment()));
                return;
            }
            // A false status with retry set reconnects without the isAdded and binding checks that
            // the error path makes.
            if (retry) {
                f.connectSocket();
                return;
            }
            Toast.makeText(f.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            // Leaving goes through the activity's back dispatcher, so the same back handling as a
            // user press applies.
            f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            if (f.getActivity() != null) {
                Toast.makeText(f.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only an AuthActivity host gets the call; any other host, or a detached fragment, makes it a
     * no-op.
     */
    private void showLoading() {
        FragmentActivity host = fragment.getActivity();
        if (host instanceof AuthActivity) {
            ((AuthActivity) host).showLoading();
        }
    }
}
