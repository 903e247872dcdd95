/*
 * Handles the Volley result of a phone-change request started from a ChangePhoneFragment. A
 * network error is logged and shown through the fragment's showRequestError. A response goes first
 * to AppUtils.handleApiResponse, and nothing more happens if that returns true. Otherwise, a true
 * "status" opens ChangePhoneConfirmFragment with the entered phone. Any other status shows the
 * first server error message as a toast or a warning dialog, and either way MainActivity's loading
 * indicator is then hidden. Any exception during response handling falls back to the fragment's
 * request-error display.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

public final class ChangePhoneResponseHandler implements Response.ErrorListener, Response.Listener {
    /**
     * Fragment that supplies the entered phone, the context and the fragment managers. Both
     * callbacks route their UI through it.
     */
    public final ChangePhoneFragment host;

    public ChangePhoneResponseHandler(ChangePhoneFragment changePhoneFragment) {
        this.host = changePhoneFragment;
    }

    @Override
    public void onErrorResponse(VolleyError hostError) {
        Log.e("AppError", "Request error: " + hostError);
        this.host.showRequestError();
    }

    @Override
    public void onResponse(Object parameter) {
        // Volley hands the response over untyped. A payload that is not a JSONObject throws
        // ClassCastException, which the catch below reports as a request error.
        final JSONObject referralData = (JSONObject) parameter;

        try {
            // Only a false result continues here. When it returns true, this handler does nothing
            // else, not even hiding the loading indicator.
            if (!AppUtils.handleApiResponse(this.host.requireActivity(), referralData, 0, this.host.isAdded(), true)) {
                FragmentManager screenManager;
                BaseFragment phoneConfirmFragment;
                MainActivity mainActivity;
                String str;

                // optBoolean gives false when "status" is missing or not a boolean, so such
                // responses take the error branch.
                if (referralData.optBoolean("status")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", this.host.phoneText);
                    phoneConfirmFragment = new ChangePhoneConfirmFragment();
                    phoneConfirmFragment.setArguments(bundle);
                    screenManager = this.host.getParentFragmentManager();
                    FragmentTransaction transaction = screenManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.content_wrapper, phoneConfirmFragment, null);
                    // Putting the replace on the back stack lets Back undo it and return to the
                    // phone entry screen.
                    transaction.addToBackStack("ChangePhoneConfirmFragment");
                    transaction.commit();
                } else {
                    str = "token";
                    // getJSONObject throws JSONException when "error" is absent. The catch below
                    // then shows the generic request error.
                    final JSONObject error = referralData.getJSONObject("error");

                    String errorMessage;

                    // Keys are checked in the order username, code, token. Only the first element
                    // of the first matching array is shown.
                    if (error.has("username")) {
                        errorMessage = error.getJSONArray("username").get(0).toString();
                    } else if (error.has("code")) {
                        errorMessage = error.getJSONArray("code").get(0).toString();
                    } else if (error.has(str)) {
                        errorMessage = error.getJSONArray(str).get(0).toString();
                    } else {
                        errorMessage = this.host.requireContext().getString(R.string.error_request_message);
                        errorMessage.getClass();
                    }

                    // This tests whether the "token" key exists, not which key supplied the text.
                    // An error that has both username and token shows the username message in the
                    // dialog. The toast uses duration 1, the long length.
                    if (!error.has(str) || Intrinsics.areEqual(errorMessage, "")) {
                        Toast.makeText(this.host.requireContext(), errorMessage, 1).show();
                    } else {
                        errorMessage.getClass();
                        // The dialog reads its text from this static field, so it must be set
                        // before show.
                        AuthWarningDialog.message = errorMessage;
                        new AuthWarningDialog().show(this.host.requireActivity().getSupportFragmentManager(), "Change Username Warning Dialog");
                    }
                }

                // Reached after both the success and the server-error branches, so loading is
                // hidden either way.
                FragmentActivity hostActivity = this.host.getActivity();

                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }

                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
            }
        } catch (Exception error) {
            Log.i("AppError", error.toString());
            this.host.showRequestError();
        }
    }
}
