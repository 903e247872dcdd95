/*
 * Handles clicks on the error-feedback screen, and the action fixed at construction picks what a
 * click does. Action 0 sends the selected error types and the typed message as a JSON POST, and
 * any other action triggers back navigation through the host activity's dispatcher. The submit
 * path reads the owning fragment's selection list, request queue, binding and static product name.
 * It passes the reply to two ErrorFeedbackResponseHandler instances built over the same fragment,
 * and those handlers hide the loader shown before sending.
 */
package app.catalog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.logging.ErrorLogger;
import app.callbacks2.JsonPostRequest;
import app.layout.ButtonsBinding;

public final class ErrorFeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits, and every other value goes back.
     */
    public final int action;
    public final ErrorFeedbackFragment owner;

    public ErrorFeedbackClickListener(ErrorFeedbackFragment errorFeedbackFragment, int i) {
        this.action = i;
        this.owner = errorFeedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = 0;
            switch (this.action) {
                case 0:
                    ErrorFeedbackFragment errorFeedbackFragment = this.owner;
                    ArrayList arrayList = errorFeedbackFragment.errors;
                    // An empty selection stops here with a long toast, before the loader appears
                    // or any request is built, so there is nothing to hide afterwards.
                    if (arrayList.isEmpty()) {
                        Toast.makeText(errorFeedbackFragment.requireContext(), "Выберите по крайней мере один тип ошибки", 1).show();
                        return;
                    }
                    // The loader stays visible until one of the two handlers created below hides
                    // it.
                    SessionManager.getLoader().show();
                    RequestQueue requestQueue = errorFeedbackFragment.queue;
                    ButtonsBinding buttonsBinding = errorFeedbackFragment.binding;
                    String obj = ((EditText) buttonsBinding.messageField).getText().toString();
                    String str = "https://api.shop.example/v2/error-feedback?type=3&token=" + AppUtilsKt.getTokenId(errorFeedbackFragment.getBaseActivity());
                    JSONObject jSONObject = new JSONObject();
                    String str2 = ErrorFeedbackFragment.productName;
                    jSONObject.put("dfm_id", str2);
                    jSONObject.put("token", AppUtilsKt.getTokenId(errorFeedbackFragment.getBaseActivity()));
                    jSONObject.put("message", obj);
                    JSONArray jSONArray = new JSONArray();
                    int size = arrayList.size();
                    // Copies each selected id as an int, and each element must be a Number or the
                    // cast throws. For a selection [2, 5] the body gets "errors": [2, 5].
                    while (i < size) {
                        Object obj2 = arrayList.get(i);
                        jSONArray.put(((Number) obj2).intValue());
                        i++;
                    }
                    jSONObject.put("errors", jSONArray);
                    // Action 0 receives the JSON reply to this POST, and action 1 receives its
                    // network or server error.
                    ErrorFeedbackResponseHandler responseHandler = new ErrorFeedbackResponseHandler(errorFeedbackFragment, 0);
                    ErrorFeedbackResponseHandler errorHandler = new ErrorFeedbackResponseHandler(errorFeedbackFragment, 1);
                    Request jsonPostRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, str, jSONObject, responseHandler, errorHandler);
                    // Sets a 30-second timeout with zero retries, so a slow submission fails once
                    // instead of being sent again.
                    jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The tag lets pending submissions be cancelled together through the queue's
                    // cancelAll.
                    jsonPostRequest.setTag("errorFeedback");
                    requestQueue.add(jsonPostRequest);
                    return;
                default:
                    ErrorFeedbackFragment errorFeedbackFragment2 = this.owner;
                    try {
                        // Any exception from reaching the activity or its dispatcher is logged
                        // instead of escaping the click handler.
                        errorFeedbackFragment2.getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        ErrorLogger.log(e, "Back pressed exception ", "ShopAppError");
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Everything caught here leaves onClick as the same object, unwrapped, including the
            // checked JSONException from put.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions unchanged from a method that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
