/*
 * A click listener shared by the buttons of a TelegramAuthDialog, with the action chosen by the
 * integer kind fixed at construction. Kind 1 sends the login request. It wraps the dialog's cached
 * username in a one-element JSON array, encrypts that text with the RSA public key, and posts it
 * as the "data" field through the dialog's request queue. The URL carries the stored token.
 * Success and error both go to an AuthResponseHandler bound to the dialog. Every other kind,
 * including unknown values, dismisses the dialog.
 */
package app.cart.dialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.view.View;

import com.obnerix.android.AuthActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import unnamed.RsaEncryptionUtil;

import app.callbacks2.JsonPostRequest;





import kotlin.jvm.internal.Intrinsics;

public final class AuthClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 1 sends the login request, and any other value dismisses.
     */
    public final int kind;
    public final TelegramAuthDialog owner;

    public AuthClickListener(TelegramAuthDialog telegramAuthDialog, int i) {
        this.kind = i;
        this.owner = telegramAuthDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            TelegramAuthDialog telegramAuthDialog = this.owner;
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(telegramAuthDialog, "this$0");
                    telegramAuthDialog.dismissDialog();
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(telegramAuthDialog, "this$0");
                    // The dialog must have created its queue before this button can be clicked;
                    // otherwise the uninitialised-property exception is thrown and nothing is
                    // sent.
                    RequestQueue requestQueue = telegramAuthDialog.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    // The loading indicator is shown only when the dialog is hosted by an
                    // AuthActivity; in any other host the request is still sent.
                    if (telegramAuthDialog.getActivity() instanceof AuthActivity) {
                        ((AuthActivity) telegramAuthDialog.getActivity()).showLoading();
                    }
                    String url = "https://api.shop.example/v2/auth/telegram-login?type=3&token=" + AppUtilsKt.getToken(telegramAuthDialog.requireContext());
                    Map map = new LinkedHashMap<>();
                    map.put("username", TelegramAuthDialog.cachedToken);
                    JSONObject jSONObject = new JSONObject(map);
                    // For a cached username "bob" the plaintext is [{"username":"bob"}], an array
                    // holding one object.
                    String string = new JSONArray().put(jSONObject).toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    // Every backslash is removed from the encrypted string before it is put into
                    // the body.
                    String encrypted = RsaEncryptionUtil.encryptWithPublicKey(string).replace("\\", "");
                    JSONObject body = new JSONObject().put("data", encrypted);
                    Intrinsics.checkNotNull(body);
                    AuthResponseHandler responseHandler = new AuthResponseHandler(telegramAuthDialog);
                    // A separate handler instance of the same class receives errors, so failures
                    // are reported back to the same dialog.
                    AuthResponseHandler errorHandler = new AuthResponseHandler(telegramAuthDialog);
                    Request request = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, body, responseHandler, errorHandler);
                    // 30000 ms timeout with 0 retries, so the request is attempted exactly once.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The tag lets queued requests of this kind be cancelled as a group through
                    // the queue.
                    request.setTag("telegramAuth");
                    requestQueue.add(request);
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter(telegramAuthDialog, "this$0");
                    telegramAuthDialog.dismissDialog();
                    return;
                default:
                    Intrinsics.checkNotNullParameter(telegramAuthDialog, "this$0");
                    telegramAuthDialog.dismissDialog();
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException from building the body leave onClick
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
