package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

/**
 * Handles the Telegram auth response. Success stores the token, user id, confirmation flag and
 * login, then queues a profile request. Failure reconnects the socket or shows an error toast.
 */
public final class AuthRequestCallback implements ErrorListener2, SuccessListener {

    public AuthRequestCallback(TelegramAuthFragment telegramAuthFragment, boolean popBackOnError) {
        this.fragment = telegramAuthFragment;
        this.popBackOnError = popBackOnError;
    }

    @Override // unnamed.ErrorListener2
    public final void onErrorResponse(RequestError requestError) {
        TelegramAuthFragment telegramAuthFragment = this.fragment;
        Log.i("AppError", requestError.toString());
        HostActivity hostActivity = telegramAuthFragment.getHostActivity();
        // showLoading runs only when the host is an AuthActivity. Other hosts skip it on every
        // path.
        AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
        if (authActivity != null) {
            authActivity.showLoading();
        }
        // Reconnects only if the fragment is still attached with a live binding. Otherwise a toast
        // is shown, and only while a host activity exists, since requireContext needs one.
        if (this.popBackOnError && telegramAuthFragment.isAttached() && telegramAuthFragment.binding != null) {
            telegramAuthFragment.connectSocket();
            return;
        }
        if (telegramAuthFragment.getHostActivity() != null) {
            Toast.makeText(telegramAuthFragment.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    @Override // unnamed.SuccessListener
    public final void onResponse(Object obj) {
        Exception e;
        TelegramAuthFragment telegramAuthFragment = this.fragment;
        JSONObject jSONObject = (JSONObject) obj;
        try {
            HostActivity hostActivity = telegramAuthFragment.getHostActivity();
            AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
            if (authActivity != null) {
                authActivity.showLoading();
            }
            // A missing or non-boolean "status" throws here, which leads to the outer catch: a log
            // entry and a toast.
            if (jSONObject.getBoolean("status")) {
                AppConstants.authorized = true;
                String string = jSONObject.getString("token");
                string.getClass();
                AppUtilsKt.saveTokenId(string, telegramAuthFragment.requireHostActivity());
                AppConstants.userId = String.valueOf(AppUtilsKt.getUserId(telegramAuthFragment.requireContext()));
                AppUtilsKt.saveBoolean(telegramAuthFragment.requireHostActivity(), "telegramConfirmation", true);
                String str = TelegramAuthFragment.loginValue;
                AppUtilsKt.saveLogin(telegramAuthFragment.requireHostActivity(), str);
                // Modal texts are replaced only when both keys are present. Otherwise the previous
                // static values stay.
                if (jSONObject.has("modalTitle") && jSONObject.has("modalSubtitle")) {
                    String string2 = jSONObject.get("modalTitle").toString();
                    string2.getClass();
                    AccountFragment.modalTitle = string2;
                    String string3 = jSONObject.get("modalSubtitle").toString();
                    string3.getClass();
                    AccountFragment.modalSubtitle = string3;
                }
                RequestQueue requestQueue = telegramAuthFragment.queue;
                if (requestQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                requestQueue.add(AppUtilsKt.createProfileRequest(telegramAuthFragment.requireHostActivity(), telegramAuthFragment.getParentManager(), new TelegramAuthFragment()));
                return;
            }
            // The server rejected the request: reconnect when popBackOnError is set, otherwise
            // toast and go back.
            if (this.popBackOnError) {
                telegramAuthFragment.connectSocket();
                return;
            }
            Toast.makeText(telegramAuthFragment.requireContext(), R.string.error_request_message, 1).show();
            // A back-press failure is only logged, so it does not reach the outer catch and show a
            // second toast.
            try {
                telegramAuthFragment.requireHostActivity().getBackDispatcher().onBackPressed();
            } catch (Exception backPressException) {
                Log.i("AppError", "Back pressed exception " + backPressException);
            }
        } catch (Exception caught) {
            // Any failure above, including an unset queue, ends here.
            e = caught;
            Log.i("AppError", e.toString());
            HostActivity hostActivity2 = telegramAuthFragment.getHostActivity();
            AuthActivity authActivity2 = hostActivity2 instanceof AuthActivity ? (AuthActivity) hostActivity2 : null;
            if (authActivity2 != null) {
                authActivity2.showLoading();
            }
            if (telegramAuthFragment.getHostActivity() != null) {
                Toast.makeText(telegramAuthFragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    public final TelegramAuthFragment fragment;
    public final boolean popBackOnError;

}
