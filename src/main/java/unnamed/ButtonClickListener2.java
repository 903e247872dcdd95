/*
 * Handles clicks on the change-phone screen, and the constructor's type picks the action. For type
 * 0 it resets the input and confirm-button styling and normalises the typed number into the
 * fragment's phoneText. It then either posts the number through the fragment's Volley queue or, if
 * the number fails validation, shows warning styling and a toast. Any other type triggers back
 * navigation through the host activity's dispatcher. The fragment's binding, queue and phoneText
 * are shared state here, so the queue must be initialised before a valid number is submitted.
 */
package unnamed;
import com.android.volley.RequestQueue;
import android.util.Log;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import app.helpers.AppUtilsKt;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;

public final class ButtonClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the number, and every other value navigates back.
     */
    public final int type;

    public final ChangePhoneFragment owner;

    public ButtonClickListener2(ChangePhoneFragment changePhoneFragment, int i) {
        this.type = i;
        this.owner = changePhoneFragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.type;
        ChangePhoneFragment changePhoneFragment = this.owner;
        switch (i) {
            case 0: {
                ChangePhoneBinding inputBinding = changePhoneFragment.binding;
                // The getClass() call acts as a null check, so a missing binding fails here with a
                // NullPointerException before any view is touched.
                inputBinding.getClass();
                // Neutral styling is applied first, so a warning left by an earlier failed attempt
                // is cleared before the number is checked again.
                DrawableUtils.applyBackground(inputBinding.inputContainer, changePhoneFragment.requireContext(), R.drawable.input_medium_border);
                ChangePhoneBinding tintBinding = changePhoneFragment.binding;
                tintBinding.getClass();
                tintBinding.confirmButton.setBackgroundTintList(ColorStateList.valueOf(changePhoneFragment.requireContext().getColor(R.color.colorInputBorder)));
                ChangePhoneBinding colorBinding = changePhoneFragment.binding;
                colorBinding.getClass();
                colorBinding.confirmButton.setTextColor(changePhoneFragment.requireContext().getColor(R.color.colorText));
                ChangePhoneBinding textBinding = changePhoneFragment.binding;
                textBinding.getClass();
                // Strip phone mask characters before validating
                changePhoneFragment.phoneText = textBinding.input.getText().toString();
                changePhoneFragment.phoneText = StringsKt.replace(changePhoneFragment.phoneText, "(", "", false);
                changePhoneFragment.phoneText = StringsKt.replace(changePhoneFragment.phoneText, ")", "", false);
                changePhoneFragment.phoneText = StringsKt.replace(changePhoneFragment.phoneText, " ", "", false);
                changePhoneFragment.phoneText = StringsKt.replace(changePhoneFragment.phoneText, "-", "", false);
                changePhoneFragment.phoneText = StringsKt.replace(changePhoneFragment.phoneText, "+", "", false);
                // An input that is empty after stripping skips the request and falls through to
                // the warning styling below.
                if (!changePhoneFragment.phoneText.equals("")) {
                    String str = changePhoneFragment.phoneText;
                    // Only ten digits starting with 9 pass. For example, "(912) 345-67-89" becomes
                    // "9123456789" and is sent, but "+7 (912) 345-67-89" becomes "79123456789",
                    // which has eleven digits and is rejected.
                    if (str.length() == 10 && str.charAt(0) == '9') {
                        RequestQueue requestQueue = changePhoneFragment.screenTracker;
                        // The queue behaves like an uninitialised lateinit: if it is unset, the
                        // click throws instead of silently dropping the request.
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        FragmentActivity hostActivity = changePhoneFragment.getActivity();
                        // The loading indicator is shown only when the host is a MainActivity;
                        // under any other host it is skipped and the request still goes out.
                        if (!(hostActivity instanceof MainActivity)) {
                            hostActivity = null;
                        }
                        MainActivity mainActivity = (MainActivity) hostActivity;
                        if (mainActivity != null) {
                            mainActivity.showLoading();
                        }
                        String url = app.core.UrlBuilder.concat("https://api.service.example/v2/settings/change-username?token=", AppUtilsKt.getTokenId(changePhoneFragment.requireActivity()));
                        Map params = new LinkedHashMap();
                        // The token appears twice, once in the URL query and once in the JSON
                        // body.
                        params.put("token", AppUtilsKt.getTokenId(changePhoneFragment.requireActivity()));
                        params.put("username", changePhoneFragment.phoneText);
                        app.helpers.AppUtils.refreshPushToken(changePhoneFragment.requireActivity(), "ChangePhone", false);
                        // The deviceToken value is read from AppConstants.categoryName right after
                        // the refreshPushToken call.
                        params.put("deviceToken", AppConstants.categoryName);
                        JSONObject body = new JSONObject(params);
                        // Success and error listeners are two separate ChangePhoneResponseHandler
                        // instances, both bound to the same fragment.
                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body, new ChangePhoneResponseHandler(changePhoneFragment), new ChangePhoneResponseHandler(changePhoneFragment));
                        // A 30-second timeout with zero retries means the POST is never re-sent
                        // automatically after a timeout.
                        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // The tag lets pending requests be cancelled through the queue by the name
                        // "ChangePhone".
                        jsonObjectRequest.setTag("ChangePhone");
                        requestQueue.add(jsonObjectRequest);
                        // Returning here keeps the warning styling below from running after a
                        // valid submission.
                        return;
                    }
                }
                ChangePhoneBinding warningBinding = changePhoneFragment.binding;
                warningBinding.getClass();
                DrawableUtils.applyBackground(warningBinding.inputContainer, changePhoneFragment.requireContext(), R.drawable.input_medium_border_warning);
                ChangePhoneBinding warningTintBinding = changePhoneFragment.binding;
                warningTintBinding.getClass();
                warningTintBinding.confirmButton.setBackgroundTintList(ColorStateList.valueOf(changePhoneFragment.requireContext().getColor(R.color.colorWarning)));
                ChangePhoneBinding warningColorBinding = changePhoneFragment.binding;
                warningColorBinding.getClass();
                warningColorBinding.confirmButton.setTextColor(changePhoneFragment.requireContext().getColor(R.color.colorWhite));
                Toast.makeText(changePhoneFragment.requireContext(), R.string.warning_valid_phone, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                try {
                    // Exceptions from back navigation are caught and logged, so a failed back
                    // press does not crash click handling.
                    changePhoneFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                    return;
                }
            }
        }
    }
}
