package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtilsKt;

/**
 * The buttons of the error feedback sheet: kind 0 (close) and 1 (backdrop) close the sheet, kind 2
 * sends the chosen error types and the comment for the product in errorTag.
 */
public final class ErrorFeedbackClickListener implements View.OnClickListener {
    public final ErrorFeedbackFragment fragment;
    public final int kind;

    public ErrorFeedbackClickListener(ErrorFeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ErrorFeedbackFragment fragment = this.fragment;
        if (this.kind != 2) {
            fragment.dismiss();
            return;
        }
        // At least one error type must be chosen; otherwise nothing is sent.
        if (fragment.selectedOptions.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Выберите по крайней мере один тип ошибки", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String token = AppUtilsKt.getTokenId(fragment.requireActivity());
            String url = "https://api.shop.example/v2/error-feedback?type=3&token=" + token;
            JSONObject body = new JSONObject();
            body.put("dfm_id", ErrorFeedbackFragment.errorTag);
            body.put("token", token);
            body.put("message", ((EditText) fragment.binding.comment).getText().toString());
            JSONArray errors = new JSONArray();
            for (Object option : fragment.selectedOptions) {
                errors.put(((Number) option).intValue());
            }
            body.put("errors", errors);
            // The button stays greyed out until the reply arrives (ErrorFeedbackCallback kinds 0, 1).
            fragment.setSubmitEnabled(true);
            Request request = new JsonObjectPostRequest(Request.Method.POST, url, body, new ErrorFeedbackCallback(fragment, 0),
                    new ErrorFeedbackCallback(fragment, 1));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setTag("errorFeedback");
            fragment.requestQueue.add(request);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
