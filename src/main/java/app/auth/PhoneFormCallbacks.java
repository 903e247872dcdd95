/*
 * Fills and updates AuthFragment's phone form. The status request's callbacks hide the
 * statusChecker indicator, and a false status also hides the hint and button containers. The phone
 * hint callback writes a trimmed number into the phone field and, when isActionEnabled is set,
 * enables the continue button. Each failure is logged, and the request paths also show a toast
 * while the fragment still has a context.
 */
package app.auth;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import unnamed.LoadingIndicator;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import org.json.JSONObject;

import login.LoginCallback;
import app.auth.signin.PhoneHintClient;
import com.obnerix.android.R;
import result.ClusterListener2;
import result.PhoneHintResult;

/**
 * Callbacks of {@link AuthFragment}: the phone number hint result fills the
 * phone field, and the response or error of the status request updates the form.
 */
final class PhoneFormCallbacks implements ClusterListener2, Response.Listener, Response.ErrorListener {

    private final AuthFragment fragment;

    PhoneFormCallbacks(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        AuthFragment f = fragment;
        try {
            LoadingIndicator holder = f.statusChecker;
            if (null != holder) {
                holder.hide();
            }
            // A missing or non-boolean "status" throws into the catch; a true status leaves the
            // form unchanged.
            boolean status = result.getBoolean("status");
            if (!status) {
                ((LinearLayoutCompat) f.binding.hintContainer).setVisibility(View.GONE);
                ((LinearLayoutCompat) f.binding.buttonContainer).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LoadingIndicator holder = f.statusChecker;
            if (null != holder) {
                holder.hide();
            }
            // requireContext throws once the fragment is detached, hence the getContext check.
            if (null != f.getContext()) {
                Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
            }
            Log.e("ObnerixError", "Request error: " + e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AuthFragment f = fragment;
        LoadingIndicator holder = f.statusChecker;
        if (null != holder) {
            holder.hide();
        }
        if (null != f.getContext()) {
            Toast.makeText(f.requireContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
        }
        Log.e("ObnerixError", "Request error: " + error);
    }

    @Override
    public void onPhoneHintReceived(Object clusterResult) {
        PhoneHintResult obj = (PhoneHintResult) clusterResult;
        AuthFragment myself = fragment;
        try {
            // substring(2) drops the hint's first two characters before the prefix checks run; a
            // hint shorter than two characters throws into the catch.
            String loginKey = new PhoneHintClient(
                    myself.requireActivity(),
                    new LoginCallback()
            ).getPhoneNumberHint(obj.intent).substring(2);
            String devicePhoneNumber;
            // After that first cut, a value starting with "8" loses one more character and one
            // starting with "+7" loses two more; anything else is kept as it is.
            if (StringsKt.startsWith(loginKey, "+7", false)) {
                devicePhoneNumber = loginKey.substring(2);
            } else if (StringsKt.startsWith(loginKey, "8", false)) {
                devicePhoneNumber = loginKey.substring(1);
            } else {
                devicePhoneNumber = loginKey;
            }
            ((EditText) myself.binding.phoneInput).setText(devicePhoneNumber);
            // When isActionEnabled is false, only the text is filled and the button keeps its
            // current look and state.
            if (myself.isActionEnabled) {
                ((Button) myself.binding.continueButton).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(myself.requireContext(), R.color.divider_light)));
                ((Button) myself.binding.continueButton).setClickable(true);
                ((Button) myself.binding.continueButton).setFocusable(true);
                ((LinearLayoutCompat) myself.binding.buttonContainer).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(myself.requireContext(), R.color.superFocusablePicker)));
                ((LinearLayoutCompat) myself.binding.buttonContainer).setClickable(true);
                ((LinearLayoutCompat) myself.binding.buttonContainer).setFocusable(true);
            }

        } catch (Exception e) {
            // Only a fixed message is logged, not the exception itself.
            Log.e("ObnerixError", "Автозаполнение номера телефона не удалось");
        }
    }
}
