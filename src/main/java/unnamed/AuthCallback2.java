package unnamed;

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
import com.obnerix.android.global.PinEntryEditText;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles one ConfirmationFragment's code request: its success, its failure, and the SMS Retriever
 * result.
 */
public final class AuthCallback2 implements ResultCallback, SuccessListener, ErrorListener2 {
    public final ConfirmationFragment owner;

    public AuthCallback2(ConfirmationFragment confirmationFragment) {
        this.owner = confirmationFragment;
    }

    @Override // unnamed.ErrorListener2
    public void onFailure(RequestError requestError) {
        Log.i("AgriAppError", requestError.toString());
        ConfirmationFragment fragment = this.owner;
        AuthFragmentBinding authFragmentBinding = fragment.binding;
        TransitionManager.beginDelayedTransition(authFragmentBinding.rootLayout);
        AuthFragmentBinding authFragmentBinding2 = fragment.binding;
        authFragmentBinding2.loadingView.setVisibility(0);
        HostActivity hostActivity = fragment.getHostActivity();
        AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
        if (authActivity != null) {
            authActivity.showLoading();
        }
        // The toast needs a host, so it is skipped while the fragment is detached.
        if (fragment.getHostActivity() != null) {
            Toast.makeText(fragment.getHostContext(), R.string.error_request_message, 1).show();
        }
    }

    @Override // unnamed.SuccessListener
    public void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        ConfirmationFragment fragment = this.owner;
        AuthFragmentBinding authFragmentBinding = fragment.binding;
        TransitionManager.beginDelayedTransition(authFragmentBinding.rootLayout);
        AuthFragmentBinding authFragmentBinding2 = fragment.binding;
        authFragmentBinding2.loadingView.setVisibility(0);
        try {
            boolean optBoolean = response.optBoolean("status");
            if (optBoolean) {
                // Registers the SMS receiver only once per fragment.
                if (!fragment.receiverRegistered) {
                    IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    try {
                        BottomSheetUtils.registerReceiverCompat(fragment.getHostContext(), fragment.smsReceiver, intentFilter, 4);
                        // Set only after registration succeeds, so a failed attempt is tried again
                        // on the next successful response.
                        fragment.receiverRegistered = true;
                    } catch (Exception e) {
                        Log.i("AgriAppError", e.toString());
                    }
                }
                // Start listening for the incoming SMS with the code
                Context context = fragment.getHostContext();
                ServiceClientKey clientKey = ConfigSource.CLIENT_KEY;
                ServiceClientBuilder clientBuilder = ConfigSource.CLIENT_BUILDER;
                ConfigHolder3 api = new ConfigHolder3("SmsRetriever.API", clientKey, clientBuilder);
                ServiceClient client = new ConfigSource(context, null, api, Settings.NO_OPTIONS, LooperHolder.DEFAULT);
                TaskCallBuilder callBuilder = TaskCallFactory.newBuilder();
                callBuilder.remoteCall = new ServiceAdapter(14, client);
                callBuilder.features = new ServiceFeature[]{FeatureConstants.SMS_RETRIEVER};
                callBuilder.methodKey = 1568;
                client.runTask(1, callBuilder.build());
            }
            // Without a timer field, the previous timerEndMillis stays as it was.
            String timerJson = JsonUtilsKt.optStringOrNull(response, "timer");
            if (timerJson != null) {
                Timer timer = (Timer) new com.google.gson.a().b(timerJson, new JsonTypeToken<>(Timer.class));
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
            String message = JsonUtilsKt.optStringOrNull(response, "message");
            // Only a non-empty message replaces the subtitle; otherwise the subtitle stays
            // visible.
            if (message != null && !message.equals("")) {
                AuthFragmentBinding authFragmentBinding3 = fragment.binding;
                authFragmentBinding3.messageView.setText(message);
                AuthFragmentBinding authFragmentBinding4 = fragment.binding;
                authFragmentBinding4.messageView.setVisibility(0);
                AuthFragmentBinding authFragmentBinding5 = fragment.binding;
                authFragmentBinding5.subtitleView.setVisibility(8);
            }
            boolean optBoolean2 = response.optBoolean("smsStatus");
            AuthFragmentBinding authFragmentBinding6 = fragment.binding;
            Button smsButton = (Button) authFragmentBinding6.smsButton;
            // A missing or false smsStatus hides the SMS button, since optBoolean returns false
            // when the key is absent.
            smsButton.setVisibility(optBoolean2 ? 0 : 8);
            // socketUrl is null when socketLink is absent, and callMeToken falls back to an empty
            // string.
            fragment.socketUrl = JsonUtilsKt.optStringOrNull(response, "socketLink");
            fragment.callMeToken = JsonUtilsKt.optStringOrEmpty(response, "callMeToken");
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
                new AuthWarningDialog().show(fragment.getChildFragmentManager().getDialogFragmentManager(), "Authorization Warning Dialog");
            }
            if (!optBoolean && ConfirmationFragment.authMethod == 4 || ConfirmationFragment.authMethod == 3) {
                AuthFragmentBinding authFragmentBinding7 = fragment.binding;
                Button resendButton = (Button) authFragmentBinding7.resendButton;
                resendButton.setVisibility(8);
            }
            // showLoading is called on every path: success, exception and failure.
            HostActivity hostActivity = fragment.getHostActivity();
            AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
            if (authActivity != null) {
                authActivity.showLoading();
            }
        } catch (Exception e3) {
            // Any exception while applying the response ends here, including a failed cast or Gson
            // parse. It is logged and the error toast is shown.
            Log.i("AgriAppError", e3.toString());
            HostActivity hostActivity2 = fragment.getHostActivity();
            AuthActivity authActivity2 = hostActivity2 instanceof AuthActivity ? (AuthActivity) hostActivity2 : null;
            if (authActivity2 != null) {
                authActivity2.showLoading();
            }
            if (fragment.getHostActivity() != null) {
                Toast.makeText(fragment.getHostContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    @Override // unnamed.ResultCallback
    public void onResult(Object obj) {
        SmsActivityResult smsActivityResult = (SmsActivityResult) obj;
        try {
            // Only RESULT_OK (-1) with data is handled; any other result is ignored.
            if (smsActivityResult.resultCode != -1 || smsActivityResult.data == null) {
                return;
            }
            Intent data = smsActivityResult.data;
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
                AuthFragmentBinding authFragmentBinding = this.owner.binding;
                ((PinEntryEditText) authFragmentBinding.codeInput).setText(smsCode);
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
