/*
 * Handles the server's reply to a phone-number change confirmation, acting as both the success and
 * error listener of a Volley request. A true status shows either the server's message in a warning
 * dialog or a fixed toast, then replaces the content area with the personal settings screen. A
 * false status picks one error text to show and may also navigate. Replies that pass the shared
 * API check end by hiding the host activity's loading indicator, and any exception falls back to
 * the fragment's generic request error.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Every UI step uses this fragment's activity, context and fragment manager, so handling
     * assumes it is still attached; the require calls throw otherwise and land in the catch.
     */
    public final ChangePhoneConfirmFragment fragment;


    public PhoneNumberResponseHandler(ChangePhoneConfirmFragment changePhoneConfirmFragment) {
        this.fragment = changePhoneConfirmFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ObnerixError", "Request error: " + error);
        this.fragment.showRequestError();
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject it = (JSONObject) obj;
        try {
            // A true result from the shared API check means the reply was already dealt with, so
            // the method returns without navigating or hiding the loader.
            if (!AppUtilsKt.handleApiResponse(fragment.requireActivity(), it, 0, fragment.isAdded(), true)) {
                if (it.optBoolean("status")) {
                    String string;
                    if (it.has("message") && !Intrinsics.areEqual(string = it.optString("message", ""), "")) {
                        // The dialog's text is passed through a static field, so it must be set
                        // before show is called.
                        AuthWarningDialog.message = string;
                        new AuthWarningDialog().show(this.fragment.requireActivity().getSupportFragmentManager(), "Change Username Warning Dialog");
                    } else {
                        Toast.makeText(this.fragment.requireContext(), "Вы успешно изменили номер телефона", Toast.LENGTH_LONG).show();
                    }
                    FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.content_wrapper, new PersonalSettingsFragment(), null);
                    transaction.addToBackStack("PersonalSettingsFragment");
                    transaction.commit();
                } else {
                    JSONObject jSONObject = it.getJSONObject("error");
                    // Error text precedence is username, then code, then token, then a string
                    // resource; for error {code:["bad"], token:["x"]} the text is "bad".
                    String string2 = jSONObject.has("username") ? jSONObject.getJSONArray("username").get(0).toString() : jSONObject.has("code") ? jSONObject.getJSONArray("code").get(0).toString() : jSONObject.has("token") ? jSONObject.getJSONArray("token").get(0).toString() : this.fragment.requireContext().getString(R.string.error_request_message);
                    // The dialog depends on a token key being present, not on which key supplied
                    // the text, so the example above shows "bad" in the dialog.
                    if (jSONObject.has("token") && !Intrinsics.areEqual(string2, "")) {
                        AuthWarningDialog.message = string2;
                        new AuthWarningDialog().show(this.fragment.requireActivity().getSupportFragmentManager(), "Change Username Warning Dialog");
                    } else {
                        Toast.makeText(this.fragment.requireContext(), string2, Toast.LENGTH_LONG).show();
                    }
                    // A code error still leaves the confirm screen, just as success does.
                    if (jSONObject.has("code")) {
                        FragmentManager fragmentManager2 = this.fragment.getParentFragmentManager();
                        FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                        transaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction2.replace(R.id.content_wrapper, new PersonalSettingsFragment(), null);
                        transaction2.addToBackStack("PersonalSettingsFragment");
                        transaction2.commit();
                    }
                }
                FragmentActivity host = this.fragment.getActivity();
                MainActivity mainActivity;
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                return;
            }
            return;
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            this.fragment.showRequestError();
        }
    }
}
