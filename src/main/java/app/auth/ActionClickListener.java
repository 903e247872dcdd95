/*
 * Handles clicks on the password-recovery screen: action 0 goes back through the activity's back
 * dispatcher, and any other action checks the phone field and posts an encrypted reset request.
 * The fragment supplies the binding, the request queue and the activity used for the token.
 * Replies go to two RecoveryCallbacks instances bound to that same fragment.
 */
package app.auth;
import kotlin.text.StringsKt;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtilsKt;
import app.helpers.RsaEncryptor;
import app.logging.ErrorLogger;
import app.ui.binding.LoginFormBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 means go back, and every other value means submit.
     */
    public final int action;

    public final ForgotPasswordFragment fragment;

    public ActionClickListener(ForgotPasswordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (this.action) {
                case 0:
                    ForgotPasswordFragment fragmentPassword = this.fragment;
                    try {
                        // requireActivity throws when the fragment is detached, so failures here
                        // are only logged instead of crashing the click.
                        fragmentPassword.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        app.logging.ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                    }
                    return;
                default:
                    ForgotPasswordFragment accountFragment = this.fragment;
                    LoginFormBinding signInBinding = accountFragment._binding;
                    // Strip the mask characters, then drop the first digit
                    String input = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(signInBinding.emailInput
                            .getText().toString(), "(", "", false), ")", "", false), " ", "", false), "-", "", false), "+", "", false);
                    if (input.length() > 2) {
                        input = input.substring(1, input.length());
                    }
                    // For example "+1 (234) 567-89-01" strips to "12345678901" and loses its first
                    // digit, leaving "2345678901". Only a result of exactly 10 characters is sent;
                    // anything else falls through to the toast.
                    if (!input.equals("") && input.length() == 10) {
                        String searchText = MainActivity.currentSection;
                        // The endpoint carries the stored token as a query parameter.
                        final String output = new StringBuilder("https://api.service.example/v2/auth/reset-password?token=").append(AppUtilsKt.getTokenId(accountFragment.requireActivity()))
                                .toString();
                        final JSONObject userData = new JSONObject();
                        userData.put("username", input);
                        // The username is wrapped in a one-element JSON array, serialized,
                        // RSA-encrypted, stripped of backslashes and sent as the only "data"
                        // field.
                        JSONArray array = new JSONArray();
                        array.put(userData);
                        String signInDataBefore = array.toString();
                        String publicKey = RsaEncryptor.encryptWithPublicKey(signInDataBefore);
                        String signInDataAfter = StringsKt.replace(publicKey, "\\", "", false);
                        JSONObject requestBody = new JSONObject().put("data", signInDataAfter);
                        RecoveryCallbacks responseListener = new RecoveryCallbacks(accountFragment);
                        RecoveryCallbacks errorListener = new RecoveryCallbacks(accountFragment);
                        // Method 1 is Volley's POST, and one callbacks class serves as both the
                        // success and the error listener.
                        Request request = new JsonObjectPostRequest(1,
                                output, requestBody, responseListener, errorListener);

                        // A 30 second timeout with zero retries means a slow server produces one
                        // error rather than a repeated reset request.
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        // The tag lets the queue cancel this request with cancelAll.
                        request.setTag("forgot");
                        accountFragment.queue.add(request);
                        return;
                    }
                    Toast.makeText(accountFragment.requireContext(), "Введите номер телефона", Toast.LENGTH_LONG).show();
                    return;
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException. The erased cast in rethrow
            // passes the original throwable on unchanged.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions leave onClick unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
