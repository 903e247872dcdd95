/*
 * Serves PhoneAuthFragment in two roles. As a Volley listener it reads the boolean "status" of a
 * JSON answer and hides the Telegram login option when it is false. As an activity result callback
 * it takes the number picked from the phone number hint and puts it in the phone field. Parsing
 * failures in the answer go through the same path as network errors, which logs the error and
 * shows a toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.identity.Identity;
import com.obnerix.android.R;

import org.json.JSONObject;

/**
 * PhoneAuthFragment's callbacks: the Telegram status answer (a false status hides the Telegram
 * button and its divider) and the phone number hint, whose number fills the phone field.
 */
public final class AuthCallback3 implements Response.Listener<JSONObject>, Response.ErrorListener,
        ActivityResultCallback<ActivityResult> {
    public final PhoneAuthFragment fragment;

    public AuthCallback3(PhoneAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // getBoolean throws when "status" is missing or not a boolean, and that exception is
            // passed on to onErrorResponse. A null binding skips the hiding without failing.
            if (!response.getBoolean("status") && fragment.binding != null) {
                fragment.binding.telegramButton.setVisibility(View.GONE);
                fragment.binding.telegramDivider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        // The toast is shown only while the fragment still has a context; requireContext would
        // throw otherwise.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            String phone = Identity.getSignInClient(fragment.requireActivity())
                    .getPhoneNumberFromIntent(result.getData());
            // Drops the country prefix so that only the local part reaches the field. For example,
            // "+79001234567" becomes "9001234567", and "89001234567" gives the same. Other numbers
            // are kept as they are.
            if (phone.startsWith("+7")) {
                phone = phone.substring(2);
            } else if (phone.startsWith("8")) {
                phone = phone.substring(1);
            }
            fragment.binding.phoneInput.setText(phone);
            // Lets the fragment recheck whether confirming is allowed now that the field has
            // changed.
            fragment.updateConfirmState();
        } catch (Exception e) {
            // Any exception while reading the number or setting the field is only logged, and the
            // field keeps its old text.
            Log.i("AppError", "Автозаполнение номера телефона не удалось");
        }
    }
}
