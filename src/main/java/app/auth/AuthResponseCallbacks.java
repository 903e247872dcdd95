/*
 * Handles the server's answer to the confirmation request of TelegramAuthFragment, using the
 * fragment's pendingRequest indicator and its requestQueue. A true status stores the session
 * through AppUtilsKt and then queues a profile request. Every failure path hides the indicator and
 * shows a toast, but only while the fragment still has a context.
 */
package app.auth;

import app.helpers.AppUtilsKt;
import unnamed.LoadingIndicator;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.AppConstants;
import app.account.VirtualCardFragment;
import com.obnerix.android.R;

/**
 * Success and error callbacks for the confirmation request of
 * {@link TelegramAuthFragment}:
 * <pre>
 *   1. on success: hide progress, store the token, the confirmation flag and the
 *      user name, keep the modal texts and request the profile; if the status
 *      is false, show an error and go back;
 *   2. on error: hide progress and show an error.
 * </pre>
 */
final class AuthResponseCallbacks implements Response.Listener, Response.ErrorListener {

    /**
     * Fragment whose indicator, queue and activity both callbacks use; the success path calls
     * requireActivity and requireContext on it.
     */
    private final TelegramAuthFragment fragment;

    AuthResponseCallbacks(TelegramAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        TelegramAuthFragment f = fragment;
        try {
            LoadingIndicator req = f.pendingRequest;
            if (null != req) {
                // Hidden first, so the indicator goes away whether or not the parsing below
                // succeeds.
                req.hide();
            }
            // getBoolean throws when "status" is missing or not boolean-like, and that ends in the
            // catch below.
            boolean status = result.getBoolean("status");
            if (status) {
                AppConstants.authorized = true;
                String token = result.getString("token");

                AppUtilsKt.saveTokenId(token, f.requireActivity());
                // The token is read back from storage rather than taken from the local string;
                // String.valueOf turns a null result into the text "null".
                AppConstants.tokenId = String.valueOf(AppUtilsKt.getTokenId(f.requireContext()));
                AppUtilsKt.refreshDeviceToken(f.requireActivity(), "telegramConfirmation", true);
                AppUtilsKt.saveUserName(f.requireActivity(), TelegramAuthFragment.userName);

                // Both keys are required; a response with only one of them leaves the earlier
                // values in place.
                if (result.has("modalTitle") && result.has("modalSubtitle")) {
                    VirtualCardFragment.pendingDialogTitle = result.get("modalTitle").toString();
                    VirtualCardFragment.pendingDialogMessage = result.get("modalSubtitle").toString();
                }

                RequestQueue queue = f.requestQueue;
                if (null == queue) {
                    // A missing queue throws here, inside the try, so it ends in the catch that
                    // hides the indicator and shows the toast.
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                }
                queue.add(AppUtilsKt.createProfileRequest(f.requireActivity(), f.getParentFragmentManager(), new TelegramAuthFragment()));
            } else {
                Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
                try {
                    BaseActivity activity = f.requireActivity();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    // A failure to go back is logged on its own, so it never reaches the outer
                    // catch and no second toast appears.
                    Log.i("ObnerixError", "Back pressed exception ".concat(String.valueOf(e)));
                }
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            LoadingIndicator req = f.pendingRequest;
            if (null != req) {
                req.hide();
            }
            // getContext is checked because requireContext throws once the fragment is detached.
            if (null != f.getContext()) {
                Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TelegramAuthFragment f = fragment;
        Log.i("ObnerixError", error.toString());
        LoadingIndicator req = f.pendingRequest;
        if (null != req) {
            req.hide();
        }
        if (null != f.getContext()) {
            Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
        }
    }
}
