/*
 * Handles clicks on the phone-change confirmation screen. Action 0 sends the entered code,
 * together with the token, phone argument and device token, as a JSON POST through the fragment's
 * queue, with PhoneNumberResponseHandler handling the result. An empty code shows a toast instead.
 * Every other action triggers the activity's back dispatch.
 */
package unnamed;
import app.callbacks2.JsonObjectPostRequest;
import app.catalog.ApiRequest;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.os.BaseBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Обработчик нажатий на экране подтверждения смены телефона:
 * отправка кода подтверждения или возврат назад
 */
public final class UsernameChangeClickListener implements View.OnClickListener {

    public final int action;
    public final ChangePhoneConfirmFragment fragment;

    public UsernameChangeClickListener(ChangePhoneConfirmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View task) {
        ChangePhoneConfirmFragment fragment1 = this.fragment;
        switch (action) {
            case 0:
                if (!Intrinsics.areEqual(fragment1.binding.codeInput.getText().toString(), "")) {

                    // The fragment keeps its request queue in the tracker field, and an
                    // uninitialized queue throws here before any loading is shown.
                    RequestQueue queue = fragment1.tracker;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    FragmentActivity activity = fragment1.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null)
                        mainActivity.showLoading();

                    // The token is sent both in the query string and in the JSON body below.
                    String url = AppHelpers.concat("https://api.store.example/v2/settings/change-username-confirmation?token=",
                            AppUtils.getTokenId(fragment1.requireActivity()), "&type=3");

                    LinkedHashMap params = new LinkedHashMap();
                    String tokenId2 = AppUtils.getTokenId(fragment1.requireActivity());
                    params.put("token", tokenId2);
                    BaseBundle arguments = fragment1.getArguments();
                    // String.valueOf turns a missing phone argument into the text "null", which is
                    // then sent.
                    params.put("username", String.valueOf(arguments != null ? arguments.getString("phone") : null));
                    EditText editText = (EditText) fragment1.binding.codeInput;
                    params.put("code", editText.getText().toString());
                    AppUtils.refreshPushToken(fragment1.requireActivity(), "ChangePhoneConfirm", false);
                    params.put("deviceToken", AppConstants.deviceToken);
                    JSONObject json = new JSONObject(params);

                    JsonObjectPostRequest r = new JsonObjectPostRequest(Request.Method.POST, url, json,
                            new PhoneNumberResponseHandler(fragment1), new PhoneNumberResponseHandler(fragment1));
                    // 30 s timeout and no retries.
                    r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    r.setTag("ChangePhoneConfirm");
                    queue.add(r);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment1.requireContext(), "Необходимо ввести код подтверждения", 1).show();
                }
                return;
            default:
                // Any exception from the back dispatch is logged and swallowed, so the click does
                // not propagate it.
                try {
                    fragment1.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    AppHelpers.logError(e, "Back pressed exception ", "AppError");
                }
                return;
        }
    }
}
