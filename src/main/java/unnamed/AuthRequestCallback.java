/*
 * Handles both outcomes of an auth request for the fragment it wraps, acting as the Volley success
 * and error listener at once. Each path first calls showLoading on the host activity when that
 * activity is an AuthActivity. A response whose status is true stores the token, user id,
 * confirmation flag and login, and can keep promo texts for AccountFragment. It then queues a
 * profile request on the fragment's request queue. A false status or a network error calls
 * connectSocket when popBackOnError is set, and otherwise shows an error toast; an exception while
 * handling a response always ends in that toast.
 */
package unnamed;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import com.android.volley.RequestQueue;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestCallback implements Response.ErrorListener, Response.Listener {

    /**
     * popBackOnError chooses, on failure, between reconnecting the fragment's socket and showing
     * the error toast; on a false status without it, onResponse also triggers a back press after
     * the toast.
     */
    public AuthRequestCallback(TelegramAuthFragment telegramAuthFragment, boolean popBackOnError) {
        this.fragment = telegramAuthFragment;
        this.popBackOnError = popBackOnError;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        TelegramAuthFragment telegramAuthFragment = this.fragment;
        Log.i("AppError", requestError.toString());
        FragmentActivity hostActivity = telegramAuthFragment.getActivity();
        AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
        if (authActivity != null) {
            authActivity.showLoading();
        }
        // The reconnect happens only while the fragment is attached and its binding still exists,
        // so the socket is not reopened for a detached or destroyed view; otherwise control falls
        // through to the toast.
        if (this.popBackOnError && telegramAuthFragment.isAdded() && telegramAuthFragment.binding != null) {
            telegramAuthFragment.connectSocket();
            return;
        }
        // getActivity is checked first because requireContext throws once the fragment is
        // detached; with no activity the error is only logged. Duration 1 is Toast.LENGTH_LONG.
        if (telegramAuthFragment.getActivity() != null) {
            Toast.makeText(telegramAuthFragment.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    @Override // Response.Listener
    public final void onResponse(Object obj) {
        Exception e;
        TelegramAuthFragment telegramAuthFragment = this.fragment;
        // The cast sits outside the try, so a response that is not a JSONObject throws here
        // instead of reaching the catch below.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            FragmentActivity hostActivity = telegramAuthFragment.getActivity();
            AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
            if (authActivity != null) {
                authActivity.showLoading();
            }
            // getBoolean throws JSONException when status is absent or not a boolean, which lands
            // in the catch and shows the error toast.
            if (jSONObject.getBoolean("status")) {
                AppConstants.authorized = true;
                String string = jSONObject.getString("token");
                string.getClass();
                AppUtilsKt.saveTokenId(string, telegramAuthFragment.requireActivity());
                AppConstants.userId = String.valueOf(AppUtilsKt.getUserId(telegramAuthFragment.requireContext()));
                AppUtilsKt.saveBoolean(telegramAuthFragment.requireActivity(), "telegramConfirmation", true);
                // The login that is saved is the static userName on TelegramAuthFragment, not a
                // value taken from the response.
                String str = TelegramAuthFragment.userName;
                AppUtilsKt.saveLogin(telegramAuthFragment.requireActivity(), str);
                // Promo texts are stored only when both keys are present; if either is missing,
                // the AccountFragment fields keep their earlier values.
                if (jSONObject.has("modalTitle") && jSONObject.has("modalSubtitle")) {
                    String string2 = jSONObject.get("modalTitle").toString();
                    string2.getClass();
                    AccountFragment.firstOrderPromocode = string2;
                    String string3 = jSONObject.get("modalSubtitle").toString();
                    string3.getClass();
                    AccountFragment.firstOrderPromoText = string3;
                }
                RequestQueue requestQueue = telegramAuthFragment.requestQueue;
                // A null queue throws a runtime exception, which the catch below turns into the
                // error toast.
                if (requestQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                // The profile request is built with a new TelegramAuthFragment instance rather
                // than this fragment.
                requestQueue.add(AppUtilsKt.createProfileRequest(telegramAuthFragment.requireActivity(), telegramAuthFragment.getParentFragmentManager(), new TelegramAuthFragment()));
                return;
            }
            // Unlike onErrorResponse, this reconnect path does not check that the fragment is
            // attached or that its binding exists.
            if (this.popBackOnError) {
                telegramAuthFragment.connectSocket();
                return;
            }
            Toast.makeText(telegramAuthFragment.requireContext(), R.string.error_request_message, 1).show();
            // A failing back press is logged and swallowed so that it does not also trigger the
            // outer error toast.
            try {
                telegramAuthFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception backPressException) {
                Log.i("AppError", "Back pressed exception " + backPressException);
            }
        } catch (Exception caught) {
            e = caught;
            Log.i("AppError", e.toString());
            FragmentActivity hostActivity2 = telegramAuthFragment.getActivity();
            AuthActivity authActivity2 = hostActivity2 instanceof AuthActivity ? (AuthActivity) hostActivity2 : null;
            if (authActivity2 != null) {
                authActivity2.showLoading();
            }
            if (telegramAuthFragment.getActivity() != null) {
                Toast.makeText(telegramAuthFragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    public final TelegramAuthFragment fragment;
    public final boolean popBackOnError;

}
