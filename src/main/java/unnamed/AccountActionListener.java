package unnamed;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtilsKt;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.obnerix.android.MainActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Answers the confirmation dialog of the account screen; kind 0 (the only one the screen builds):
 * unlinking the bonus card whose number argument holds. The reply goes to AccountResponseHandler
 * kind 4, which hides the loading indicator and updates the card block; a failure goes to its
 * default error branch.
 */
public final class AccountActionListener implements ConfirmationCallback {
    public final AccountFragment fragment;
    public final String argument;
    public final int kind;

    public AccountActionListener(AccountFragment fragment, String argument, int kind) {
        this.fragment = fragment;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        AccountFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showLoading();
        }
        String url = "https://api.pharmacy.example/v2/card/unlink?token=" + AppUtilsKt.getTokenId(fragment.requireActivity());
        LinkedHashMap body = new LinkedHashMap();
        body.put("card_identifier", argument);
        Request request = new JsonObjectPostRequest(Request.Method.POST, url, new JSONObject(body),
                new AccountResponseHandler(fragment, 4), new AccountResponseHandler(fragment, 5));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag that AccountFragment.onPause cancels.
        request.setTag("AccountFragment");
        fragment.queue.add(request);
    }

    /** Declining only closes the dialog. */
    @Override
    public void onDecline() {
    }
}
