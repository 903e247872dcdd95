package unnamed;


import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.transition.TransitionManager;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.obnerix.android.classes.Timer;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;

import app.helpers.AppUtilsKt;
import android.view.View;

/**
 * Handles one ConfirmationFragment's code request: its success, its failure, and the SMS Retriever
 * result.
 */
public final class AuthCallback2 implements ActivityResultCallback<ActivityResult>, Response.Listener<JSONObject>, Response.ErrorListener {
    public final ConfirmationFragment owner;

    public AuthCallback2(ConfirmationFragment confirmationFragment) {
        this.owner = confirmationFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Log.i("AgriAppError", requestError.toString());
        ConfirmationFragment fragment = this.owner;
        AuthConfirmationBinding authFragmentBinding = fragment.binding;
        TransitionManager.beginDelayedTransition(authFragmentBinding.root);
        AuthConfirmationBinding authFragmentBinding2 = fragment.binding;
        authFragmentBinding2.codeWrapper.setVisibility(View.VISIBLE);
        FragmentActivity hostActivity = fragment.getActivity();
        AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
        if (authActivity != null) {
            authActivity.showLoading();
        }
        // The toast needs a host, so it is skipped while the fragment is detached.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override // Response.Listener
    public void onResponse(JSONObject response) {
        ConfirmationFragment fragment = this.owner;
        AuthConfirmationBinding authFragmentBinding = fragment.binding;
        TransitionManager.beginDelayedTransition(authFragmentBinding.root);
        AuthConfirmationBinding authFragmentBinding2 = fragment.binding;
        authFragmentBinding2.codeWrapper.setVisibility(View.VISIBLE);
        try {
            boolean optBoolean = response.optBoolean("status");
            if (optBoolean) {
                // Registers the SMS receiver only once per fragment.
                if (!fragment.receiverRegistered) {
                    IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            fragment.requireContext().registerReceiver(fragment.smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, 4);
                        } else {
                            fragment.requireContext().registerReceiver(fragment.smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
                        }
                        // Set only after registration succeeds, so a failed attempt is tried again
                        // on the next successful response.
                        fragment.receiverRegistered = true;
                    } catch (Exception e) {
                        Log.i("AgriAppError", e.toString());
                    }
                }
                // Start listening for the incoming SMS with the code
                // Starts the SMS Retriever's user-consent listening; the SMS arrives through
                // fragment.smsReceiver.
                SmsRetriever.getClient(fragment.requireContext()).startSmsUserConsent(null);
            }
            // Without a timer field, the previous timerEndMillis stays as it was.
            String timerJson = AppUtilsKt.optStringOrNull(response, "timer");
            if (timerJson != null) {
                Timer timer = new Gson().fromJson(timerJson, Timer.class);
                // Falls back to 120000 ms, two minutes, when the timer value cannot be parsed as a
                // number.
                long timerValue = 120000;
                try {
                    timerValue = timer.getValue();
                } catch (NumberFormatException e2) {
                    Log.d("agriAppError", String.valueOf(e2.getMessage()));
                }
                // This is an absolute wall-clock end time; for example, now plus 120000 ends two
                // minutes from now.
                fragment.timerEndMillis = System.currentTimeMillis() + timerValue;
                fragment.pendingToken = timer.getMessage();
                if (fragment.isCountdownNeeded()) {
                    fragment.startCountdown();
                }
            }
            String message = AppUtilsKt.optStringOrNull(response, "message");
            // Only a non-empty message replaces the subtitle; otherwise the subtitle stays
            // visible.
            if (message != null && !message.equals("")) {
                fragment.binding.codeNote.setText(message);
                fragment.binding.codeNote.setVisibility(View.VISIBLE);
                fragment.binding.upperText.setVisibility(View.GONE);
            }
            boolean optBoolean2 = response.optBoolean("smsStatus");
            AuthConfirmationBinding authFragmentBinding6 = fragment.binding;
            Button smsButton = authFragmentBinding6.resendSmsButton;
            // A missing or false smsStatus hides the SMS button, since optBoolean returns false
            // when the key is absent.
            smsButton.setVisibility(optBoolean2 ? 0 : 8);
            // socketUrl is null when socketLink is absent, and callMeToken falls back to an empty
            // string.
            fragment.socketUrl = AppUtilsKt.optStringOrNull(response, "socketLink");
            fragment.callMeToken = AppUtilsKt.optStringOrEmpty(response, "callMeToken");
            fragment.connectSocket(true);
            // When status is false and an end time is set, a dialog shows how long to wait before
            // retrying.
            if (!optBoolean && fragment.timerEndMillis != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                long endMillis = fragment.timerEndMillis;
                // Counts whole seconds left. For example, 150500 ms gives 150 s, shown as 02:30.
                // Hours are dropped by the modulo 3600.
                long remainingSeconds = (endMillis - currentTimeMillis) / 1000;
                long secondsPerMinute = 60;
                long secondsInHour = remainingSeconds % 3600;
                long minutes = secondsInHour / secondsPerMinute;
                long seconds = secondsInHour % secondsPerMinute;
                // The fixed locale keeps the formatted text independent of the device settings.
                Locale locale = Locale.forLanguageTag("ru");
                Object[] formatArgs = new Object[2];
                formatArgs[0] = minutes;
                formatArgs[1] = seconds;
                String format = String.format(locale, "%02d:%02d", Arrays.copyOf(formatArgs, 2));
                AuthWarningDialog.message = "Попробуйте еще раз через ".concat(format);
                AuthWarningDialog.extraMessage = "";
                new AuthWarningDialog().show(fragment.getChildFragmentManager(), "Authorization Warning Dialog");
            }
            if (!optBoolean && ConfirmationFragment.authMethod == 4 || ConfirmationFragment.authMethod == 3) {
                AuthConfirmationBinding authFragmentBinding7 = fragment.binding;
                Button resendButton = authFragmentBinding7.resendPhoneButton;
                resendButton.setVisibility(8);
            }
            // showLoading is called on every path: success, exception and failure.
            FragmentActivity hostActivity = fragment.getActivity();
            AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
            if (authActivity != null) {
                authActivity.showLoading();
            }
        } catch (Exception e3) {
            // Any exception while applying the response ends here, including a failed cast or Gson
            // parse. It is logged and the error toast is shown.
            Log.i("AgriAppError", e3.toString());
            FragmentActivity hostActivity2 = fragment.getActivity();
            AuthActivity authActivity2 = hostActivity2 instanceof AuthActivity ? (AuthActivity) hostActivity2 : null;
            if (authActivity2 != null) {
                authActivity2.showLoading();
            }
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult smsActivityResult) {
        try {
            // Only RESULT_OK (-1) with data is handled; any other result is ignored.
            if (smsActivityResult.getResultCode() != -1 || smsActivityResult.getData() == null) {
                return;
            }
            Intent data = smsActivityResult.getData();
            String stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            String smsCode;
            if (stringExtra != null) {
                // Keep only the digits of the received message
                StringBuilder digits = new StringBuilder();
                int length = stringExtra.length();
                for (int i = 0; i < length; i++) {
                    char ch = stringExtra.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // For example, "Code: 12-34" gives "1234". A message with no digits gives an empty
                // string, which is still put into the input.
                smsCode = digits.toString();
            } else {
                smsCode = null;
            }
            if (smsCode != null) {
                AuthConfirmationBinding authFragmentBinding = this.owner.binding;
                authFragmentBinding.pinEntry.setText(smsCode);
            }
        } catch (Throwable th) {
            // Throws the original throwable unchanged, checked or not, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable pass as unchecked. The return type only
     * exists so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
