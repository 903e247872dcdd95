/*
 * Handles responses to the phone-code requests of ConfirmationFragment, driving its pinBinding
 * views, its pendingRequest indicator and its canResend, canEdit and resendTimer fields. One
 * instance serves one kind of request, chosen by actionId. onResponse treats 0 as special while
 * onErrorResponse treats 1 as special, so which success and error branches pair up depends on the
 * value given. A successful code check stores the session and queues a profile request on the
 * fragment's queue. A successful code request arms the SMS retriever and shows a countdown, the
 * server's message, or both.
 */
package app.auth;

import app.helpers.AppUtilsKt;
import unnamed.LoadingIndicator;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;
import com.obnerix.android.global.PinEntryEditText;
import com.obnerix.android.classes.Timer;
import com.google.gson.Gson;

import org.json.JSONObject;

import calls.BannerRequest;
import services.ApiEnvironment;
import services.ApiMode;
import services.ServiceApi;
import services.ServiceConstants;
import receivers.SmsBroadcastReceiver;
import apis.ApiKeys;
import sms.ScopeConstants;
import sms.SmsCodeClient;
import features.ApiScope;
import tasks.TaskRequestBuilder;
import compat.ContextColors;
import compat.ReceiverRegistrarApi26;
import compat.ReceiverRegistrarApi33;
import app.account.VirtualCardFragment;
import unnamed.AppConstants;
import layouts.ConfirmationBinding;


/**
 * Success and error callbacks for the requests of {@link ConfirmationFragment}.
 * <ul>
 *   <li>{@code onResponse} with actionId 0 handles the code request: it starts the
 *       SMS retriever, shows the timer or the server message and reads the SMS status;
 *       any other actionId handles the code check: it stores the token and requests
 *       the profile, or shows the error message.</li>
 *   <li>{@code onErrorResponse} with actionId 1 shows the form again; any other
 *       actionId allows a new check. Both hide progress and show an error.</li>
 * </ul>
 */
final class CodeResponseCallbacks implements Response.Listener, Response.ErrorListener {

    /**
     * Read by both callbacks. With 0, onResponse takes the code-request branch, but
     * onErrorResponse takes its default branch. With 1, onResponse takes the code-check branch and
     * onErrorResponse shows the form again.
     */
    private final int actionId;
    private final ConfirmationFragment fragment;

    CodeResponseCallbacks(ConfirmationFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        ConfirmationFragment f = fragment;
        switch (actionId) {
            default: {
                JSONObject result = (JSONObject) response;
                Intrinsics.checkNotNullParameter(f, "this$0");
                try {
                    LoadingIndicator holder = f.pendingRequest;
                    if (null != holder) {
                        holder.hide();
                    }
                    // Set before parsing, so a new attempt is allowed even when the body below is
                    // malformed.
                    f.canResend = true;
                    // areEqual compares the raw value, so only a JSON boolean true counts and a
                    // string "true" takes the error branch. A missing key makes get throw into the
                    // catch.
                    boolean status = Intrinsics.areEqual(result.get("status"), true);
                    if (status) {
                        AppConstants.authorized = true;
                        String token = result.get("token").toString();
                        AppUtilsKt.saveTokenId(token, f.requireActivity());
                        AppConstants.tokenId = String.valueOf(AppUtilsKt.getTokenId(f.requireContext()));
                        AppUtilsKt.refreshDeviceToken(f.requireActivity(), "confirmation", true);
                        // The user name is the static phoneDigits, which the phone form writes
                        // before it opens this fragment.
                        AppUtilsKt.saveUserName(f.requireActivity(), ConfirmationFragment.phoneDigits);
                        if (result.has("modalTitle") && result.has("modalSubtitle")) {
                            VirtualCardFragment.pendingDialogTitle = result.get("modalTitle").toString();
                            VirtualCardFragment.pendingDialogMessage = result.get("modalSubtitle").toString();
                        }
                        // Cleared only on a successful check; the error paths leave the flag as it
                        // was.
                        AppConstants.needsRegistration = false;
                        RequestQueue requestQueue = f.requestQueue;
                        if (null == requestQueue) {
                            // This throws inside the try, so a missing queue ends in the catch's
                            // toast instead of leaving the callback.
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                        }
                        requestQueue.add(AppUtilsKt.createProfileRequest(f.requireActivity(), f.getParentFragmentManager(), new ConfirmationFragment()));
                    } else {
                        // Uses the server's message when there is one, otherwise a fixed fallback
                        // text. The PIN field is then cleared so the user can type again.
                        String message = result.has("message") ? result.get("message").toString() : "Неверный код подтверждения";
                        Toast.makeText(f.requireContext(), message, Toast.LENGTH_LONG).show();
                        ConfirmationBinding binding = f.pinBinding;
                        // checkNotNull throws NullPointerException when the binding is null;
                        // inside this try, that is handled like any other error.
                        Intrinsics.checkNotNull(binding);
                        ((PinEntryEditText) binding.leftEdge).setText("");
                    }
                } catch (Exception e) {
                    LoadingIndicator holder = f.pendingRequest;
                    if (null != holder) {
                        holder.hide();
                    }
                    f.canResend = true;
                    // The toast is shown only while attached, since requireContext throws
                    // otherwise.
                    if (null != f.getContext()) {
                        Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
                    }
                    Log.e("ObnerixError", "Request error: ".concat(String.valueOf(e)));
                }
                break;
            }
            case 0: {
                JSONObject result = (JSONObject) response;
                Intrinsics.checkNotNullParameter(f, "this$0");
                ConfirmationBinding binding = f.pinBinding;
                Intrinsics.checkNotNull(binding);
                // This runs before the try, so a null binding here throws out of the callback
                // instead of reaching the catch.
                TransitionManager.beginDelayedTransition((ConstraintLayout) binding.bottomEdge);
                ConfirmationBinding binding2 = f.pinBinding;
                Intrinsics.checkNotNull(binding2);
                ((ConstraintLayout) binding2.topEdge).setVisibility(View.VISIBLE);
                try {
                    LoadingIndicator holder = f.pendingRequest;
                    if (null != holder) {
                        holder.hide();
                    }
                    // The SMS retriever is armed only on a true status; the timer, message and
                    // smsStatus blocks below run in either case.
                    if (Intrinsics.areEqual(result.get("status"), true)) {
                        // Start listening for the incoming SMS code
                        Context applicationContext = f.requireContext();
                        ApiMode options = ServiceConstants.NO_OPTIONS;
                        ApiEnvironment settings = ApiEnvironment.DEFAULT;
                        ServiceApi api = ApiKeys.SMS_RETRIEVER;
                        SmsCodeClient client = new SmsCodeClient(applicationContext, null, api, options, settings);
                        TaskRequestBuilder builder = TaskRequestBuilder.builder();
                        builder.call = new BannerRequest(client);
                        builder.features = new ApiScope[]{ScopeConstants.RETRIEVER_FEATURE};
                        builder.methodKey = 1568;
                        // Submits the built task on the client. The receiver registered below
                        // listens for broadcasts matching the SMS_RETRIEVED action.
                        client.submitTask(1, builder.build());
                        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                        Context context = f.requireContext();
                        SmsBroadcastReceiver smsBroadcastReceiver = f.retryListener;
                        // The API level picks the registration path: one helper for 33 and up,
                        // another for 26 to 32, and the plain Context call below 26. All three
                        // pass the same receiver and filter.
                        if (Build.VERSION.SDK_INT >= 33) {
                            ReceiverRegistrarApi33.register(context, smsBroadcastReceiver, intentFilter, null, null, 4);
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            ReceiverRegistrarApi26.register(context, smsBroadcastReceiver, intentFilter, null, null, 4);
                        } else {
                            context.registerReceiver(smsBroadcastReceiver, intentFilter, ContextColors.receiverFlags(context), null);
                        }
                    }
                    if (result.has("timer")) {
                        Timer timer = new Gson().fromJson(result.get("timer").toString(), Timer.class);
                        ConfirmationBinding binding3 = f.pinBinding;
                        Intrinsics.checkNotNull(binding3);
                        ((ConstraintLayout) binding3.rightEdge).setVisibility(View.VISIBLE);
                        ConfirmationBinding binding4 = f.pinBinding;
                        Intrinsics.checkNotNull(binding4);
                        ((ConstraintLayout) binding4.topLeftSize).setVisibility(View.GONE);

                        // This fallback is used only when getValue throws NumberFormatException;
                        // any other exception skips the timer and goes to the outer catch.
                        long timerValue = 120000;
                        try {
                            timerValue = timer.getValue();
                        } catch (NumberFormatException numberFormatException) {
                            Log.d("obnerixError", String.valueOf(numberFormatException.getMessage()));
                        }
                        // shouldStartTimer decides whether a countdown starts. The new timer is
                        // kept on the fragment, which holds the running instance.
                        if (f.shouldStartTimer()) {
                            ResendTimer resendTimer = new ResendTimer(timerValue, f, timer.getMessage());
                            f.resendTimer = resendTimer;
                            resendTimer.start();
                        }
                    }
                    // Checked after the timer, so when both keys are present the same
                    // rightEdge/topLeftSize views end up showing the message text.
                    if (result.has("message")) {
                        ConfirmationBinding binding3 = f.pinBinding;
                        Intrinsics.checkNotNull(binding3);
                        ((TextView) binding3.bottomRightCorner).setText(result.get("message").toString());
                        ConfirmationBinding binding4 = f.pinBinding;
                        Intrinsics.checkNotNull(binding4);
                        ((ConstraintLayout) binding4.rightEdge).setVisibility(View.VISIBLE);
                        // The message text then gets a fixed hex color set in code, not one taken
                        // from resources.
                        ConfirmationBinding binding5 = f.pinBinding;
                        Intrinsics.checkNotNull(binding5);
                        ((TextView) binding5.bottomRightCorner).setTextColor(Color.parseColor("#E21F25"));
                        ConfirmationBinding binding6 = f.pinBinding;
                        Intrinsics.checkNotNull(binding6);
                        ((ConstraintLayout) binding6.topLeftSize).setVisibility(View.GONE);
                    }
                    // isNull guards against an explicit JSON null, which getBoolean would reject;
                    // getBoolean also accepts the strings "true" and "false".
                    if (result.has("smsStatus") && !result.isNull("smsStatus")) {
                        f.canEdit = result.getBoolean("smsStatus");
                    }
                } catch (Exception e) {
                    // Unlike the code-check branch, this catch leaves canResend unchanged.
                    Log.i("ObnerixError", e.toString());
                    LoadingIndicator holder = f.pendingRequest;
                    if (null != holder) {
                        holder.hide();
                    }
                    if (null != f.getContext()) {
                        Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ConfirmationFragment f = fragment;
        switch (actionId) {
            default:
                // Re-enabled so the user can try again after a failed check.
                f.canResend = true;
                LoadingIndicator holder = f.pendingRequest;
                if (null != holder) {
                    holder.hide();
                }
                if (null != f.getContext()) {
                    Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
                }
                Log.e("ObnerixError", "Request error: " + error);
                break;
            // Makes the form visible, as the code-request success branch does, so a failed request
            // still leaves it on screen; canResend is not touched here.
            case 1:
                Log.i("ObnerixError", error.toString());
                ConfirmationBinding binding = f.pinBinding;
                Intrinsics.checkNotNull(binding);
                TransitionManager.beginDelayedTransition((ConstraintLayout) binding.bottomEdge);
                ConfirmationBinding binding2 = f.pinBinding;
                Intrinsics.checkNotNull(binding2);
                ((ConstraintLayout) binding2.topEdge).setVisibility(View.VISIBLE);
                LoadingIndicator holder2 = f.pendingRequest;
                if (null != holder2) {
                    holder2.hide();
                }
                if (null != f.getContext()) {
                    Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
