package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import app.callbacks2.JsonPostRequest;
import app.helpers.AppUtilsKt;
import com.android.volley.Request;

/**
 * Clicks of the rare product request form, by kind: 0 the service description (opens the
 * service rules page), 1 the submit button (checks name and phone, then posts the request),
 * 2 the toolbar back button. Kind 3 is the answer to the posted request.
 */
public final class RarePostClickListener implements View.OnClickListener, Response.Listener<Object>, Response.ErrorListener {
    public final RarePostFragment fragment;
    public final int kind;

    public RarePostClickListener(RarePostFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RarePostFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                PageAppFragment.pageAppPath = "2";
                PageAppFragment.title = "Правила работы сервиса";
                PageAppFragment.fromAuth = false;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new PageAppFragment(), null);
                transaction.addToBackStack("PageAppFragment");
                transaction.commit();
                return;
            }
            case 1:
                submit(fragment);
                return;
            default:
                try {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                }
        }
    }

    /** The phone loses its mask and country digit: "+7 (900) 123-45-67" is sent as 9001234567. */
    static void submit(RarePostFragment fragment) {
        FragmentRarePostBinding binding = fragment.binding;
        String name = ((EditText) binding.name).getText().toString();
        String phone = ((EditText) binding.phone).getText().toString().replaceAll("[()\\s\\-+]", "");
        if (phone.length() > 2) {
            phone = phone.substring(1);
        }
        if (name.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Заполните поле Имя", Toast.LENGTH_LONG).show();
            return;
        }
        if (phone.length() != 10) {
            Toast.makeText(fragment.requireContext(), "Заполните поле Телефон", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String token = AppUtilsKt.getToken(fragment.requireActivity());
            JSONObject body = new JSONObject();
            body.put("token", token);
            body.put("name", name);
            body.put("dfm_id", RarePostFragment.pendingFilter);
            body.put("apt_id", RarePostFragment.pendingSelection);
            body.put("email", ((EditText) binding.email).getText().toString());
            body.put("phone", phone);
            body.put("message", ((EditText) binding.comment).getText().toString());
            body.put("type", "3");
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).showLoading();
            }
            RarePostClickListener answer = new RarePostClickListener(fragment, 3);
            JsonPostRequest request = new JsonPostRequest(Request.Method.POST, "https://api.pharmacy.example/v2/rare?token=" + token, body, answer, answer);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("rarePost");
            fragment.tracker.add(request);
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AppError", "Request error: " + error);
        fragment.showRequestError();
    }

    /** A true status closes the form with a toast; any other answer shows the request error. */
    @Override
    public void onResponse(Object response) {
        RarePostFragment fragment = this.fragment;
        try {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), json, 0, fragment.isAdded(), 16)) {
                return;
            }
            if (!json.optBoolean("status")) {
                fragment.showRequestError();
                return;
            }
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).hideLoading();
            }
            Toast.makeText(fragment.requireContext(), "Заявка отправлена", Toast.LENGTH_LONG).show();
            fragment.getParentFragmentManager().popBackStack();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.showRequestError();
        }
    }
}
