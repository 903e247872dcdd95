package app.cart.dialog;

import android.util.Log;
import android.widget.Toast;

import app.auth.TelegramAuthFragment;

import org.json.JSONObject;

import app.helpers.AuthLoader;
import x8.Intrinsics;

/**
 * Handles the reply to the Telegram auth request for one TelegramAuthDialog. Both overridden
 * methods hide the AuthLoader before doing anything else.
 */
public final class AuthResponseHandler implements s1.l_2, s1.k_2 {
    public final TelegramAuthDialog owner;

    public AuthResponseHandler(TelegramAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public void e(Object obj) {
        // The cast sits outside the try, so a value that is not a JSONObject throws here and skips
        // the catch below.
        JSONObject response = (JSONObject) obj;
        TelegramAuthDialog owner = this.owner;
        Intrinsics.g(owner, "this$0");
        try {
            AuthLoader.getInstance().hide();
            // A missing or non-boolean "status" throws JSONException and ends in the catch, the
            // same as any failed key below.
            if (response.getBoolean("status")) {
                // All statics are written before the fragment is created. A missing key throws
                // partway through and leaves the earlier ones already overwritten.
                TelegramAuthFragment.userName = TelegramAuthDialog.cachedToken;
                String string = response.getString("telegram_token");
                Intrinsics.f(string, "getString(...)");
                TelegramAuthFragment.telegramToken = string;
                String string2 = response.getString("link");
                Intrinsics.f(string2, "getString(...)");
                TelegramAuthFragment.telegramLink = string2;
                String string3 = response.getString("socketLink");
                Intrinsics.f(string3, "getString(...)");
                TelegramAuthFragment.socketUrl = string3;
                TelegramAuthFragment.timeoutMillis = response.getLong("timer");
                String string4 = response.getString("link");
                Intrinsics.f(string4, "getString(...)");
                TelegramAuthFragment.telegramLink = string4;
                // Every successful reply resets these three flags to false before a new
                // TelegramAuthFragment is shown.
                TelegramAuthFragment.telegramOpened = false;
                TelegramAuthFragment.confirmPending = false;
                TelegramAuthFragment.titlePending = false;
                V0.S_2 q = owner.q();
                V0.a_2 fragmentTransaction = new V0.a_2(q);
                fragmentTransaction.f = 4097;
                fragmentTransaction.l(2131296394, new TelegramAuthFragment(), null);
                fragmentTransaction.c("Telegram Auth");
                fragmentTransaction.g(false);
                owner.dismissDialog();
                return;
            }
            // Falls back to the string resource unless the reply carries a "message" that is
            // present, non-null and non-empty.
            String s = owner.s(2131886324);
            Intrinsics.f(s, "getString(...)");
            if (response.has("message") && !response.isNull("message")
                    && !Intrinsics.b(response.getString("message"), "")) {
                s = response.getString("message");
                Intrinsics.f(s, "getString(...)");
            }
            // The toast and the dismiss both happen only while owner.m() is non-null. Otherwise
            // the dialog is left open.
            if (owner.m() != null) {
                Toast.makeText(owner.U(), s, Toast.LENGTH_LONG).show();
                owner.dismissDialog();
            }
        } catch (Exception e) {
            AuthLoader.getInstance().hide();
            if (owner.m() != null) {
                Toast.makeText(owner.U(), 2131886324, Toast.LENGTH_LONG).show();
            }
            Log.e("AcmeError", "Request error: " + e);
            // Here dismissal depends on e0 rather than m(). dismissDialog checks e0 for null again
            // anyway.
            if (owner.e0 != null) {
                owner.dismissDialog();
            }
        }
    }

    @Override
    public void d(s1.m_2 requestError) {
        TelegramAuthDialog owner = this.owner;
        Intrinsics.g(owner, "this$0");
        AuthLoader.getInstance().hide();
        if (owner.m() != null) {
            Toast.makeText(owner.U(), 2131886324, Toast.LENGTH_LONG).show();
        }
        Log.e("AcmeError", "Request error: " + requestError);
        // This path always dismisses. Only the toast depends on owner.m().
        owner.dismissDialog();
    }
}
