package unnamed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import org.json.JSONObject;

import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtilsKt;
import com.obnerix.android.MainActivity;

/**
 * The buttons of the feedback screen: kind 0 checks the form and sends it to /v2/contact, kind 1
 * goes back.
 */
public final class FeedbackClickHandler implements View.OnClickListener {
    public final FeedbackFragment fragment;
    public final int kind;

    public FeedbackClickHandler(FeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FeedbackFragment fragment = this.fragment;
        if (this.kind == 1) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        FeedbackBinding binding = fragment.binding;
        String name = binding.nameField.getText().toString();
        String email = binding.emailField.getText().toString();
        String message = binding.commentField.getText().toString();
        // Fields are checked in the order name, email, message; the first empty one gets its toast.
        if (name.equals("")) {
            Toast.makeText(fragment.requireContext(), "Введите ваше имя", Toast.LENGTH_LONG).show();
            return;
        }
        if (email.equals("")) {
            Toast.makeText(fragment.requireContext(), "Введите Email", Toast.LENGTH_LONG).show();
            return;
        }
        if (message.equals("")) {
            Toast.makeText(fragment.requireContext(), "Введите ваше сообщение", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String url = "https://api.pharmacy.example/v2/contact?token=" + AppUtilsKt.getTokenId(fragment.requireActivity());
            JSONObject body = new JSONObject();
            body.put("name", name);
            body.put("email", email);
            body.put("phone", binding.phoneField.getText().toString());
            body.put("message", message);
            body.put("type", "3");
            body.put("version", fragment.requireContext().getPackageManager()
                    .getPackageInfo(fragment.requireContext().getPackageName(), 0).versionName);
            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).showLoading();
            }
            ContactResponseHandler handler = new ContactResponseHandler(fragment);
            Request request = new JsonObjectPostRequest(Request.Method.POST, url, body, handler, handler);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setTag("feedback");
            fragment.requestQueue.add(request);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
