package app.catalog;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import app.helpers.AppUtils;
import app.helpers.SessionManager;

/**
 * Handles the reply to the rare-item post. Both outcomes end in a fragment replace or a toast.
 */
public final class OrderResponseListener implements s1.l_2, s1.k_2 {
    public final OrderFormFragment f$0;

    public OrderResponseListener(OrderFormFragment orderFormFragment) {
        this.f$0 = orderFormFragment;
    }

    @Override
    public void d(s1.m_2 requestError) {
        OrderFormFragment orderFormFragment = this.f$0;
        String searchText = MainActivity.searchText;
        SessionManager.getLoader().hide();
        Log.e("AppError", "Request error: " + requestError);
        if (orderFormFragment.m() != null) {
            Toast.makeText(orderFormFragment.U(), 2131886324, 1).show();
        }
    }

    @Override
    public void e(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        OrderFormFragment orderFormFragment = this.f$0;
        try {
            V0.B_2 baseActivity = orderFormFragment.S();
            // A true result from handleApiError means the reply was already dealt with, so nothing
            // more happens here.
            if (!AppUtils.handleApiError(baseActivity, jSONObject, 0)) {
                // getBoolean throws when "status" is missing, which sends the reply to the catch
                // block.
                if (jSONObject.getBoolean("status")) {
                    String searchText = MainActivity.searchText;
                    SessionManager.getLoader().hide();
                    V0.T_2 fragmentManager = orderFormFragment.S().l();
                    V0.a_2 beginTransaction = new V0.a_2(fragmentManager);
                    beginTransaction.f = 4097;
                    beginTransaction.l(R.id.bottomNavigationView, new NestedAdapter(), null);
                    beginTransaction.c("Processed");
                    beginTransaction.g(false);
                } else {
                    String searchText2 = MainActivity.searchText;
                    SessionManager.getLoader().hide();
                    Toast.makeText(orderFormFragment.U(), "Ошибка при оформлении заказа", 1).show();
                    V0.T_2 fragmentManager2 = orderFormFragment.S().l();
                    V0.a_2 beginTransaction2 = new V0.a_2(fragmentManager2);
                    beginTransaction2.f = 4097;
                    beginTransaction2.l(R.id.bottomNavigationView, new DrugstoreFragment(), null);
                    beginTransaction2.c("Processed");
                    beginTransaction2.g(false);
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String searchText3 = MainActivity.searchText;
            SessionManager.getLoader().hide();
            if (orderFormFragment.m() != null) {
                Toast.makeText(orderFormFragment.U(), 2131886324, 1).show();
            }
        }
    }
}
