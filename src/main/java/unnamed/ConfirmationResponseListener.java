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
 * ConfirmationFragment's sign-in answer (code or call): on success the token is stored and the
 * profile request finishes the sign-in; a refusal shows the server's message and clears the code.
 * isCallMe marks a call confirmation, which goes back to waiting on the socket when refused.
 */
public final class ConfirmationResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final ConfirmationFragment fragment;
    public final boolean isCallMe;

    public ConfirmationResponseListener(ConfirmationFragment fragment, boolean isCallMe) {
        this.fragment = fragment;
        this.isCallMe = isCallMe;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        fragment.allowInput = true;
        showLoading();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        ConfirmationFragment f = fragment;
        try {
            showLoading();
            f.allowInput = true;
            if (response.getBoolean("status")) {
                AppConstants.authorized = true;
                AppUtilsKt.saveTokenId(response.getString("token"), f.requireActivity());
                AppConstants.userId = String.valueOf(AppUtilsKt.getUserId(f.requireContext()));
                AppUtilsKt.saveLogin(f.requireActivity(), ConfirmationFragment.phoneNumber);
                if (response.has("modalTitle") && response.has("modalSubtitle")) {
                    AccountFragment.firstOrderPromocode = response.get("modalTitle").toString();
                    AccountFragment.firstOrderPromoText = response.get("modalSubtitle").toString();
                }
                f.requestQueue.add(AppUtilsKt.createProfileRequest(f.requireActivity(), f.getParentFragmentManager(),
                        new ConfirmationFragment()));
                return;
            }
            String message = response.has("message") ? response.getString("message") : "Неверный код подтверждения";
            Toast.makeText(f.requireContext(), message, Toast.LENGTH_LONG).show();
            if (f.binding != null) {
                f.binding.pinEntry.setText("");
            }
            if (isCallMe) {
                f.connectSocket(false);
            }
        } catch (Exception e) {
            onErrorResponse(new VolleyError(e));
        }
    }

    private void showLoading() {
        FragmentActivity host = fragment.getActivity();
        if (host instanceof AuthActivity) {
            ((AuthActivity) host).showLoading();
        }
    }
}
