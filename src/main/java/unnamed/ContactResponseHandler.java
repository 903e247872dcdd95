/*
 * Processes the server reply to a message sent from FeedbackFragment, and reports network failures
 * to the user. onResponse first passes the JSON to AppUtilsKt.handleApiResponseDefaults and does
 * nothing more when that returns true. Otherwise it hides the loading indicator and maps the JSON
 * onto a Contact with Gson. On a true status it shows a success toast and swaps the content area
 * to AccountFragment. On a false status it shows either an email-field warning or a server or
 * generic error message. onErrorResponse, and any exception thrown inside onResponse, end the same
 * way: the loading indicator is hidden and a generic error toast is shown.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.Contact;
import app.helpers.AppUtilsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can serve as both the success and the error listener of a single Volley request,
 * because both callbacks read the same fragment reference.
 */
public final class ContactResponseHandler implements Response.ErrorListener, Response.Listener {
    public final FeedbackFragment contactFragment;

    public ContactResponseHandler(FeedbackFragment feedbackFragment) {
        this.contactFragment = feedbackFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        FeedbackFragment feedbackFragment = this.contactFragment;
        MainActivity mainActivity;
        // getActivity returns null once the fragment is detached, and instanceof is false for
        // null, so no cast or call happens then.
        FragmentActivity hostActivity = feedbackFragment.getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // The toast is shown only while an activity is attached, because requireContext throws
        // when there is none.
        if (feedbackFragment.getActivity() != null) {
            Toast.makeText(feedbackFragment.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        FeedbackFragment feedbackFragment = this.contactFragment;
        JSONObject jSONObject = (JSONObject) obj;
        MainActivity mainActivity = null;
        try {
            // requireActivity throws if the fragment is detached, and the catch below handles that
            // case like a failed request.
            FragmentActivity hostActivity = feedbackFragment.requireActivity();
            jSONObject.getClass();
            if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, jSONObject, 0, feedbackFragment.isAdded(), 16)) {
                MainActivity mainActivity2;
                FragmentActivity hostActivity2 = feedbackFragment.getActivity();
                if (hostActivity2 instanceof MainActivity) {
                    mainActivity2 = (MainActivity) hostActivity2;
                } else {
                    mainActivity2 = null;
                }
                if (mainActivity2 != null) {
                    mainActivity2.hideLoading();
                }
                // The whole reply is deserialized, and getStatus alone decides between the success
                // and failure branches.
                Contact contact = new com.google.gson.Gson().fromJson(jSONObject.toString(), Contact.class);
                if (contact.getStatus()) {
                    Toast.makeText(feedbackFragment.requireContext(), "Ваше сообщение успешно отправлено", 1).show();
                    FragmentManager manager = feedbackFragment.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    // open transition
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    AccountFragment accountFragment = new AccountFragment();
                    // The fragment is added to the back stack, so Back returns the user to the
                    // feedback form.
                    fragmentTransaction.replace(R.id.content_wrapper, accountFragment, null);
                    fragmentTransaction.addToBackStack("AccountFragment");
                    fragmentTransaction.commit();
                    return;
                }
                String string;
                JSONArray optJSONArray;
                // An "error" object containing an "email" key means the email field was rejected;
                // for example {"error":{"email":["bad"]}} highlights the field and toasts "bad",
                // while an empty or missing array keeps the default valid-email warning.
                JSONObject optJSONObject = jSONObject.optJSONObject("error");
                if (optJSONObject != null && optJSONObject.has("email")) {
                    FeedbackBinding cartPaymentStatusBinding = feedbackFragment.binding;
                    cartPaymentStatusBinding.getClass();
                    DrawableUtils.applyBackground(cartPaymentStatusBinding.emailField, feedbackFragment.requireContext(), R.drawable.input_medium_border_warning);
                    string = feedbackFragment.getString(R.string.warning_valid_email);
                    string.getClass();
                    optJSONArray = optJSONObject.optJSONArray("email");
                    if (!(optJSONArray == null || optJSONArray.length() == 0)) {
                        string = optJSONArray.get(0).toString();
                    }
                    Toast.makeText(feedbackFragment.requireContext(), string, 1).show();
                    return;
                }
                // In all other failures the message from Contact is preferred, and the generic
                // request error is used when it is null.
                string = feedbackFragment.getString(R.string.error_request_message);
                string.getClass();
                if (contact.getMessage() != null) {
                    string = contact.getMessage();
                }
                Toast.makeText(feedbackFragment.requireContext(), string, 1).show();
                return;
            }
        } catch (Exception e) {
            // Any exception during parsing or UI work, including a NullPointerException from the
            // getClass null checks, lands here.
            Log.i("AppError", e.toString());
            FragmentActivity hostActivity3 = feedbackFragment.getActivity();
            if (hostActivity3 instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity3;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            if (feedbackFragment.getActivity() != null) {
                Toast.makeText(feedbackFragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }
}
