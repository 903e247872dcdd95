/*
 * Handles the reply to the rare-item order post sent from OrderFormFragment. The reply text is
 * parsed as JSON. If handleApiError returns false, the "status" flag picks the next screen: true
 * shows OrderProcessedFragment, and false shows an order-error toast and opens
 * DrugstoreChooseRareFragment. Network errors, parse failures and both status outcomes hide the
 * shared SessionManager loader. Failures also show the request-failed toast when the fragment
 * still has a context.
 */
package app.catalog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;

import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import app.helpers.AppUtils;
import app.helpers.SessionManager;
import unnamed.OrderProcessedFragment;

public final class OrderResponseListener implements Response.Listener, Response.ErrorListener {
    public final OrderFormFragment f$0;

    public OrderResponseListener(OrderFormFragment orderFormFragment) {
        this.f$0 = orderFormFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        OrderFormFragment orderFormFragment = this.f$0;
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        Log.e("AppError", "Request error: " + requestError);
        // The getContext() check guards requireContext(), which throws when the fragment is
        // detached.
        if (orderFormFragment.getContext() != null) {
            Toast.makeText(orderFormFragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jSONObject;
        OrderFormFragment orderFormFragment = this.f$0;
        try {
            // The rare-item post (JsonPostRequest) delivers its reply as text.
            jSONObject = new JSONObject((String) obj);
            FragmentActivity baseActivity = orderFormFragment.requireActivity();
            // When handleApiError returns true, nothing on this path hides the loader or changes
            // the screen.
            if (!AppUtils.handleApiError(baseActivity, jSONObject, 0)) {
                // getBoolean throws JSONException if "status" is missing or is not a boolean, and
                // the catch handles that.
                if (jSONObject.getBoolean("status")) {
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // Both outcomes use the activity's own fragment manager, not the parent one,
                    // and add a back-stack entry named "Processed".
                    FragmentManager fragmentManager = orderFormFragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.setTransition(4097);
                    beginTransaction.replace(R.id.content_wrapper, new OrderProcessedFragment(), null);
                    beginTransaction.addToBackStack("Processed");
                    beginTransaction.commit();
                } else {
                    String searchText2 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // The failure toast is shown before the screen is replaced.
                    Toast.makeText(orderFormFragment.requireContext(), "Ошибка при оформлении заказа", Toast.LENGTH_LONG).show();
                    FragmentManager fragmentManager2 = orderFormFragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction beginTransaction2 = fragmentManager2.beginTransaction();
                    beginTransaction2.setTransition(4097);
                    beginTransaction2.replace(R.id.content_wrapper, new DrugstoreChooseRareFragment(), null);
                    beginTransaction2.addToBackStack("Processed");
                    beginTransaction2.commit();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String searchText3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (orderFormFragment.getContext() != null) {
                Toast.makeText(orderFormFragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
            }
        }
    }
}
