/*
 * Handles the buttons of the delete-profile dialog, with the action code chosen when the listener
 * is built. Codes 0, 1 and 2 only close the dialog. Any other code sends a profile-deletion POST
 * through the settings fragment's request queue, shows the host's loading indicator, and then
 * closes the dialog. The request's response and error are handed to two ProfileCallback objects on
 * that settings fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppUtilsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.view.View;

import com.obnerix.android.MainActivity;

import org.json.JSONObject;

public final class DeleteProfileClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0, 1 and 2 are matched explicitly, so any other value
     * sends the deletion request.
     */
    public final int action;

    /**
     * Supplies both the dialog to dismiss and the settings fragment that owns the request queue.
     */
    public final DeleteProfileDialog fragment;

    public DeleteProfileClickListener(DeleteProfileDialog dialog, int action) {
        this.action = action;
        this.fragment = dialog;
    }

    @Override
    public void onClick(View view) {
        switch(action)
        {
            case 0:
        {
            Dialog dialog = fragment.getDialog();
            // getClass() works as a null check: a missing dialog throws NullPointerException
            // before dismiss is reached.
            dialog.getClass();
            dialog.dismiss();
            return;
        }
            case 1:
        {
            Dialog dialog = fragment.getDialog();
            dialog.getClass();
            dialog.dismiss();
            return;
        }
            case 2:
        {
            Dialog dialog = fragment.getDialog();
            dialog.getClass();
            dialog.dismiss();
            return;
        }
            default:
        {
            // When the settings fragment is null, no request is sent, but the dialog below is
            // still dismissed.
            PersonalSettingsFragment settings = fragment.settingsFragment;
            if (settings != null) {
                RequestQueue queue = settings.queue;
                MainActivity activity = null;
                if (queue == null) {
                    // A queue that was never assigned aborts the click with an exception before
                    // the URL or request is built.
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }

                // The user's token is passed as a query parameter, and the JSON body below is
                // empty.
                String url = StringConcat.concat("https://api.shop.example/v2/settings/delete-profile?token=", AppUtilsKt.getTokenId(settings.requireActivity()));

                FragmentActivity hostActivity = settings.getActivity();
                if (hostActivity instanceof MainActivity) {
                    activity = (MainActivity) hostActivity;
                }

                if (activity != null) {
                    activity.showLoading();
                }

                JSONObject jsonBody = new JSONObject();
                // Both listeners wrap the same settings fragment: code 4 receives the successful
                // response and code 5 receives the Volley error.
                ProfileCallback callback = new ProfileCallback(settings, 4);
                ProfileCallback errorCallback = new ProfileCallback(settings, 5);
                Request request = new JsonObjectRequest(Request.Method.POST, url, jsonBody, callback, errorCallback);
                // Uses a 30000 ms timeout with zero retries, so a timed-out deletion is not sent a
                // second time.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The tag lets every request tagged "PersonalSettings" be cancelled together from
                // the queue.
                request.setTag("PersonalSettings");
                queue.add(request);
            }

            // Runs whether or not a request was queued, so the dialog closes right away and does
            // not wait for the response.
            Dialog dialog3 = fragment.getDialog();
            dialog3.getClass();
            dialog3.dismiss();
            return;
        }
        }

    }
}
