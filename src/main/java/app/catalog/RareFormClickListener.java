/*
 * Click handler for OrderFormFragment's rare-item order form, with the behaviour chosen by the
 * constructor's int: 0 opens the terms page, 1 validates the form and posts the order, and any
 * other value presses back. For case 1 the form fields are read from formBinding's EditTexts and
 * the phone is reduced to ten digits. A JSON body holding the token, the two saved
 * OrderFormFragment statics and the form fields is then posted through JsonPostRequest, and
 * OrderResponseListener handles the reply. Checked exceptions from JSONObject.put leave through
 * sneakyThrow.
 */
package app.catalog;
import androidx.fragment.app.FragmentManager;
import app.cart.ClickListener2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;

import org.json.JSONObject;

import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;

import app.layout.CatalogBinding;

public final class RareFormClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final OrderFormFragment f$0;

    public RareFormClickListener(OrderFormFragment orderFormFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = orderFormFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            OrderFormFragment this$0 = this.f$0;
            switch (this.$r8$classId) {
                case 0:
                    {
                        // This static must be set before the new InfoPageFragment is created,
                        // because it is the only input that screen receives here.
                        InfoPageFragment.pageId = "terms";
                        FragmentManager fragmentManager = this$0.getParentFragmentManager();
                        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                        beginTransaction.setTransition(4097);
                        beginTransaction.replace(R.id.content_wrapper, new InfoPageFragment(), null);
                        beginTransaction.addToBackStack("AccountAuthFragment");
                        beginTransaction.commit();
                        return;
                    }
                case 1:
                    {
                        // The EditTexts sit in fields named searchField, countIcon, countLabel and
                        // countView, which this code reads as name, phone, email and message in
                        // that order.
                        CatalogBinding catalogBinding = this$0.formBinding;
                        String nameText = ((EditText) catalogBinding.searchField).getText().toString();
                        CatalogBinding catalogBinding2 = this$0.formBinding;
                        String phoneText = ((EditText) catalogBinding2.countIcon).getText().toString();
                        CatalogBinding catalogBinding3 = this$0.formBinding;
                        String emailText = ((EditText) catalogBinding3.countLabel).getText().toString();
                        CatalogBinding catalogBinding4 = this$0.formBinding;
                        String messageText = ((EditText) catalogBinding4.countView).getText().toString();
                        // Strip the phone mask characters
                        phoneText = phoneText.replace("(", "").replace(")", "").replace(" ", "").replace("-", "").replace("+", "");
                        // Example: "+7 (912) 345-67-89" becomes "79123456789" (11 digits), then
                        // "9123456789", which passes the 10-digit check. A result of two or fewer
                        // digits is kept as is and then fails that check.
                        if (phoneText.length() > 2) {
                            // Drop the leading country digit
                            phoneText = phoneText.substring(1, phoneText.length());
                        }
                        String phoneText2 = phoneText;
                        // Only name and phone are checked; email and message may be empty.
                        if (nameText.length() == 0) {
                            Toast.makeText(this$0.requireContext(), "Заполните поле Имя", Toast.LENGTH_LONG).show();
                        } else if (phoneText2.length() != 10) {
                            Toast.makeText(this$0.requireContext(), "Заполните поле Телефон", Toast.LENGTH_LONG).show();
                        } else {
                            String searchText = MainActivity.currentSection;
                            // The token is sent both in the query string and in the JSON body.
                            String urlAsString = new StringBuilder("https://api.pharmacy.example/v2/rare?token=")
                                    .append(AppUtilsKt.getToken(this$0.requireActivity())).toString();
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("token", AppUtilsKt.getToken(this$0.requireActivity()));
                            jSONObject.put("name", nameText);
                            jSONObject.put("dfm_id", OrderFormFragment.savedName);
                            jSONObject.put("apt_id", OrderFormFragment.savedEmail);
                            jSONObject.put("email", emailText);
                            jSONObject.put("phone", phoneText2);
                            jSONObject.put("message", messageText);
                            jSONObject.put("type", "3");
                            // refreshDeviceToken is called with the same "rarePost" tag the
                            // request uses, and AppConstants.deviceToken is read into the body
                            // right after it.
                            AppUtils.refreshDeviceToken(this$0.requireActivity(), "rarePost", false);
                            jSONObject.put("deviceToken", AppConstants.deviceToken);
                            // Two separate OrderResponseListener instances act as success and
                            // error listener; each holds only the fragment, so this works the same
                            // as passing one shared instance.
                            Request createJsonPostRequest = new JsonPostRequest(Request.Method.POST, urlAsString, jSONObject, new OrderResponseListener(this$0), new OrderResponseListener(this$0));
                            // 30-second timeout, 0 retries and a backoff multiplier of 1, so
                            // Volley never resends the order post itself.
                            createJsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                            // The tag lets this request be cancelled with the queue's
                            // cancelAll("rarePost").
                            createJsonPostRequest.setTag("rarePost");
                            this$0.queue.add(createJsonPostRequest);
                        }
                        return;
                    }
                default:
                    try {
                        this$0.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        app.logging.ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Any Throwable leaves unchanged; sneakyThrow only keeps checked types from having to
            // be declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased, so the cast does nothing and the original throwable is thrown as it is; the
        // method never returns, and callers write throw sneakyThrow(...) so the code after it
        // counts as unreachable.
        throw (E) thrown;
    }
}
