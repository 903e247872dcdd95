/*
 * Handles the reply to a Volley JSON request made on behalf of a TelegramAuthDialog. When "status"
 * is true it copies the token, link, socket URL and timer into static fields of
 * TelegramAuthFragment and resets that fragment's three flags. It then swaps a new
 * TelegramAuthFragment into content_wrapper and closes the dialog. A false status, a parsing
 * exception or a network error instead ends with a toast and, in most paths, a dismissed dialog.
 * In every path the host AuthActivity's loading indicator is hidden first.
 */
package app.cart.dialog;

import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.Toast;

import unnamed.TelegramAuthFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.json.JSONObject;


public final class AuthResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final TelegramAuthDialog owner;

    public AuthResponseHandler(TelegramAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj) {
        JSONObject response = (JSONObject) obj;
        TelegramAuthDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            // Hiding the loader before reading the response means it is gone whichever branch
            // follows; the catch block calls it again.
            hideLoading(owner);
            // getBoolean throws JSONException when "status" is missing or not a boolean, so a
            // malformed reply ends in the catch with the generic toast.
            if (response.getBoolean("status")) {
                // The user name comes from the dialog's static cachedToken, so that value has to
                // be set before the request is sent.
                TelegramAuthFragment.userName = TelegramAuthDialog.cachedToken;
                String string = response.getString("telegram_token");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                TelegramAuthFragment.telegramToken = string;
                String string2 = response.getString("link");
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                TelegramAuthFragment.telegramLink = string2;
                String string3 = response.getString("socketLink");
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                TelegramAuthFragment.socketUrl = string3;
                TelegramAuthFragment.timeoutMillis = response.getLong("timer");
                String string4 = response.getString("link");
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                TelegramAuthFragment.telegramLink = string4;
                // These flags are static and outlive any earlier TelegramAuthFragment, so they are
                // cleared here to start the new one from a known state.
                TelegramAuthFragment.telegramOpened = false;
                TelegramAuthFragment.confirmPending = false;
                TelegramAuthFragment.titlePending = false;
                // The parent fragment manager is used so the replacement happens in the host's
                // content_wrapper, and the back-stack entry lets Back return to the previous
                // screen.
                FragmentManager q = owner.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = q.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.content_wrapper, new TelegramAuthFragment(), null);
                fragmentTransaction.addToBackStack("Telegram Auth");
                fragmentTransaction.commit();
                owner.dismissDialog();
                return;
            }
            // The server's "message" replaces the default text only when the key is present, not
            // JSON null and not empty.
            String s = owner.getString(R.string.request_failed_toast);
            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
            if (response.has("message") && !response.isNull("message")
                    && !Intrinsics.areEqual(response.getString("message"), "")) {
                s = response.getString("message");
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
            }
            // requireContext throws on a detached fragment, so both the toast and the dismissal
            // are skipped when there is no activity.
            if (owner.getActivity() != null) {
                Toast.makeText(owner.requireContext(), s, Toast.LENGTH_LONG).show();
                owner.dismissDialog();
            }
        } catch (Exception e) {
            hideLoading(owner);
            if (owner.getActivity() != null) {
                Toast.makeText(owner.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
            }
            Log.e("AcmeError", "Request error: " + e);
            if (owner.getDialog() != null) {
                owner.dismissDialog();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        TelegramAuthDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        hideLoading(owner);
        if (owner.getActivity() != null) {
            Toast.makeText(owner.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
        }
        Log.e("AcmeError", "Request error: " + requestError);
        // Unlike the success-false path, the dialog is dismissed here even when the fragment has
        // no activity.
        owner.dismissDialog();
    }

    /**
     * Does nothing unless the host activity is an AuthActivity, so it also does nothing when the
     * fragment is detached.
     */
    private static void hideLoading(TelegramAuthDialog owner) {
        if (owner.getActivity() instanceof AuthActivity) {
            ((AuthActivity) owner.getActivity()).hideLoading();
        }
    }
}
