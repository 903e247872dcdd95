/*
 * Handles both outcomes of a Volley request made for an AuthFragment. A JSON reply whose status is
 * true copies the username, token, bot link, socket link and timer into static fields of
 * TelegramAuthFragment, resets its three flags and opens the Telegram step through a child
 * fragment transaction. Any other reply shows a toast with the server message or a default one.
 * Network errors and exceptions raised while reading the reply end with the default error toast, a
 * log line and hideLoading.
 */
package unnamed;
import app.cart.dialog.ActionCallback;
import app.auth.AuthFragment;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

public final class AuthResponseHandler implements Response.ErrorListener, Response.Listener {

    public final AuthFragment owner;

    public AuthResponseHandler(AuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AuthFragment owner = this.owner;
        // The instanceof check keeps a null or different host from failing a cast, so only an
        // AuthActivity host gets showLoading.
        FragmentActivity host = owner.getHostActivity();
        AuthActivity activity;
        if (host instanceof AuthActivity) {
            activity = (AuthActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.showLoading();
        }

        // The toast needs the fragment's context, so it is shown only while a host exists;
        // requireContext would throw otherwise.
        if (owner.getHostActivity() != null) {
            Toast.makeText(owner.requireContext(), R.string.error_request_message, 1).show();
        }

        Log.e("ObnerixError", "Request error: " + error);
        owner.hideLoading();
    }

    @Override
    public void onResponse(Object response) {
        AuthFragment owner = this.owner;
        // The cast sits outside the try block, so a response that is not a JSONObject throws
        // instead of reaching the catch.
        JSONObject json = (JSONObject) response;
        AuthActivity activity = null;
        try {
            FragmentActivity host = owner.getHostActivity();
            AuthActivity hostActivity;
            if (host instanceof AuthActivity) {
                hostActivity = (AuthActivity) host;
            } else {
                hostActivity = null;
            }

            if (hostActivity != null) {
                hostActivity.showLoading();
            }

            // getBoolean throws JSONException when status is missing or cannot be read as a
            // boolean, which sends control to the catch block.
            if (json.getBoolean("status")) {
                TelegramAuthFragment.username = AuthFragment.username;

                // Each getString throws if its key is missing, and fields already assigned above
                // keep their new values in that case.
                String token = json.getString("telegram_token");
                token.getClass();
                TelegramAuthFragment.telegramToken = token;

                String link = json.getString("link");
                link.getClass();
                TelegramAuthFragment.telegramBotUrl = link;

                String socketLink = json.getString("socketLink");
                socketLink.getClass();
                TelegramAuthFragment.socketUrl = socketLink;

                TelegramAuthFragment.confirmationTimeoutMs = json.getLong("timer");
                // Resetting the three flags means the next Telegram step starts with none of them
                // set.
                TelegramAuthFragment.telegramIntentSent = false;
                TelegramAuthFragment.retryPending = false;
                TelegramAuthFragment.returnedFromTelegram = false;

                AppUtilsKt.runFragmentTransaction(
                        owner.getChildFragmentManager(),
                        "Open Telegram auth",
                        new ActionCallback(1));
                owner.hideLoading();
                return;
            }

            String message = owner.getString(R.string.error_request_message);
            message.getClass();
            // The server text replaces the default only when the key exists, is not JSON null and
            // is not empty. For example, {"status":false,"message":""} shows the default string.
            if (json.has("message") && !json.isNull("message") && !Intrinsics.areEqual(json.getString("message"), "")) {
                message = json.getString("message");
                message.getClass();
            }

            // Without a host, neither the toast nor hideLoading runs.
            if (owner.getHostActivity() != null) {
                Toast.makeText(owner.requireContext(), message, 1).show();
                owner.hideLoading();
                return;
            }
        } catch (Exception e) {
            FragmentActivity host = owner.getHostActivity();
            if (host instanceof AuthActivity) {
                activity = (AuthActivity) host;
            }

            if (activity != null) {
                activity.showLoading();
            }

            if (owner.getHostActivity() != null) {
                Toast.makeText(owner.requireContext(), R.string.error_request_message, 1).show();
            }

            Log.e("ObnerixError", "Request error: " + e);
            // Unlike the other paths, hideLoading here runs only when owner.dialog is set.
            if (owner.dialog != null) {
                owner.hideLoading();
            }
        }
    }
}
