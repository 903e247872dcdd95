package unnamed;

import app.catalog.CartFragment4;
import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kinds of ResponseHandler3 that nothing in this version creates (OrderHistoryFragment makes kinds 2
 * to 5): kind 0, the repeat-order answer, names OrderHistoryFragment.addProductsToCart and
 * CartFragment.savedState/savedItems of another version of the app. Moved verbatim out of
 * ResponseHandler3; left out of the build (README).
 */
final class ResponseHandler3OtherVersionKinds {

    void kind0() {
        switch (0) {
            case 0:
                // The cast sits outside the try, so a response that is not a String throws to the
                // caller instead of reaching the catch below.
                String url = (String) response;
                try {
                    FragmentActivity contextE02 = orderHistoryFragment.requireHostActivity();
                    // When this returns true the error has already been handled, and nothing else
                    // here runs, including hiding the progress.
                    if (!AppUtilsKt.handleApiError(contextE02, url, 1, orderHistoryFragment.isAdded(), 16)) {
                        JSONObject jSONObject = new JSONObject(url);
                        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("products");
                        FragmentActivity p2 = orderHistoryFragment.getHostActivity();
                        if (p2 instanceof MainActivity) {
                            mainFlowActivity = (MainActivity) p2;
                        }
                        // Progress is hidden before the status check, so both the cart path and
                        // the toast path leave it hidden.
                        if (mainFlowActivity != null) {
                            mainFlowActivity.hideProgress();
                        }
                        // Only a true status with a non-empty products array reaches the cart.
                        // Anything else falls through to the message toast.
                        if (jSONObject.optBoolean("status") && jSONArrayOptJSONArray != null && jSONArrayOptJSONArray.length() > 0) {
                            orderHistoryFragment.addProductsToCart(jSONArrayOptJSONArray);
                            // Saved cart state is dropped so the new CartFragment starts from the
                            // products just added.
                            CartFragment.savedState = null;
                            CartFragment.savedItems.clear();
                            FragmentManager i2 = orderHistoryFragment.getParentManager();
                            FragmentTransaction c02 = i2.beginTransaction();
                            c02.setTransition(4097);
                            c02.replace(R.id.content_wrapper, new CartFragment4(), null);
                            c02.addToBackStack("CartFragment");
                            c02.commit();
                            return;
                        }
                        String strOptStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "message");
                        // An absent or empty message falls back to the built-in text.
                        if (strOptStringOrNull == null || strOptStringOrNull.equals("")) {
                            strOptStringOrNull = "Не удалось повторить заказ";
                        }
                        Toast.makeText(orderHistoryFragment.requireContext(), strOptStringOrNull, 1).show();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Log.i("AgroMarketError10", e2.toString());
                    FragmentActivity p3 = orderHistoryFragment.getHostActivity();
                    if ((p3 instanceof MainActivity) && (mainFlowActivity = (MainActivity) p3) != null) {
                        mainFlowActivity.hideProgress();
                    }
                    // The toast needs a context, so it is shown only while a host activity is
                    // still present.
                    if (orderHistoryFragment.getHostActivity() != null) {
                        Toast.makeText(orderHistoryFragment.requireContext(), R.string.error_request_message, 1).show();
                        return;
                    }
                    return;
                }
        }
    }
}
