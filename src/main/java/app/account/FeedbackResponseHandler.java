/*
 * Receives the result of the feedback POST and interprets it. A network error, an exception thrown
 * while handling the reply, or a reply whose status is false ends in a toast. A true status shows
 * a confirmation toast and replaces content_frame, adding the transaction to the back stack. The
 * replacement is VirtualCardFragment for a logged-in user or AccountFragment otherwise.
 */
package app.account;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.catalog.FeedbackFragment;

import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.Contact;

import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;

public final class FeedbackResponseHandler implements Response.Listener, Response.ErrorListener {
    public final FeedbackFragment fragment;

    public FeedbackResponseHandler(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FeedbackFragment fragment = this.fragment;
        Log.i("AppError", error.toString());
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // The toast is shown only when m() is non-null. The loader is hidden either way.
        if (fragment.m() != null) {
            Toast.makeText(fragment.requireContext(), R.string.error_try_again, 1).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        FeedbackFragment fragment = this.fragment;
        try {
            FragmentActivity activity = fragment.requireActivity();
            // If handleApiError, called with flag 0, returns true, nothing else runs here, and the
            // loader is not hidden.
            if (!AppUtilsKt.handleApiError(activity, response, 0)) {
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // Gson parses the reply into Contact from the JSONObject's string form.
                Contact contact = (Contact) new com.google.gson.Gson().fromJson(response.toString(), Contact.class);
                if (contact.getStatus()) {
                    // Login state is read twice, once for the fragment and once for the back-stack
                    // name. A logged-in user gets VirtualCardFragment under "AccountAuthFragment";
                    // anyone else gets AccountFragment under "AccountFragment".
                    Fragment nextFragment = AppUtilsKt.isUserLoggedIn(fragment.requireContext()) ? new VirtualCardFragment() : new AccountFragment();
                    String tag = AppUtilsKt.isUserLoggedIn(fragment.requireContext()) ? "AccountAuthFragment" : "AccountFragment";
                    Toast.makeText(fragment.requireContext(), "Ваше сообщение отправлено", 1).show();
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.content_frame, nextFragment, null);
                    // With the transaction on the back stack, a back press after sending returns
                    // to the feedback form.
                    transaction.addToBackStack(tag);
                    transaction.commit();
                } else {
                    // The retry string is the default message. A non-null server message replaces
                    // it.
                    String message = fragment.s(R.string.error_try_again);
                    if (contact.getMessage() != null) {
                        message = contact.getMessage().toString();
                    }
                    Toast.makeText(fragment.requireContext(), message, 1).show();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.m() != null) {
                Toast.makeText(fragment.requireContext(), R.string.error_try_again, 1).show();
            }
        }
    }
}
