/*
 * Handles one page of the purchase history reply, turning JSON orders into OrderItem rows and
 * storing the paging numbers on the fragment. Every element of the reply array but the last is an
 * order, and the last carries the pagination headers. An array of one or zero elements counts as
 * no orders and shows the title text instead. setupAdapter runs only when firstLoad is set, and
 * each page ends by notifying historyAdapter. Errors clear the last and saved URLs and the loading
 * flag and, while the fragment is attached, show the default error screen through the parent
 * fragment manager.
 */
package app.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.adapter.MultiViewAdapter;
import app.model.OrderItem;
import app.ui.binding.RecyclerTextBinding;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONArray;
import org.json.JSONObject;


public final class OrdersCallback implements Response.Listener, Response.ErrorListener {
    public final PurchasesHistoryFragment fragment;

    public OrdersCallback(PurchasesHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PurchasesHistoryFragment localF = fragment;
        Log.i("AppError", error.toString());

        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();

        // Cleared whether or not the fragment is attached, so the flag never stays set after a
        // failed request.
        localF.loading = false;

        if (localF.isAdded()) {
            localF.lastUrl = "";
            PurchasesHistoryFragment.savedUrl = "";

            // The error screen goes through the parent fragment manager and is handed a new
            // purchases history screen.
            FragmentManager m = localF.getParentFragmentManager();
            PurchasesHistoryFragment f2 = new PurchasesHistoryFragment();
            AppUtilsKt.showErrorFragmentDefault(m, f2, null, 12);
        }

    }

    @Override
    public void onResponse(Object response) {
        String response_raw = (String) response;
        PurchasesHistoryFragment localF = fragment;

        try {
            FragmentActivity commFgrActivity = localF.requireActivity();

            // A true result from handleApiError ends handling here, before any parsing.
            if (AppUtilsKt.handleApiError(commFgrActivity, response_raw, 1)) {
                return;
            }

            JSONArray newOrdersArr = new JSONArray(response_raw);

            // Needs at least one order plus the headers object; for example, five elements give
            // four orders and one pagination object.
            if (newOrdersArr.length() > 1) {
                for (int i = 0; i < newOrdersArr.length() - 1; i++) {
                    JSONObject newOrder = new JSONObject(newOrdersArr.get(i).toString());

                    ArrayList<OrderItem> orders = localF.purchases;
                    // getString throws when a field is missing, so one incomplete order sends the
                    // whole page to the error path. All values, including the totals and isRare,
                    // are kept as strings.
                    String nOrderId = newOrder.getString("id");
                    String nOrderName = newOrder.getString("name");
                    String nOrderPhone = newOrder.getString("phone");
                    String nOrderEmail = newOrder.getString("email");
                    String nOrderPr = newOrder.getString("total");
                    String oldTotal2 = newOrder.getString("old_total");
                    String nOrderDelivery = newOrder.getString("deliveryCost");
                    String nOrderStatus = newOrder.getString("created");
                    String nOrderRare = newOrder.getString("isRare");

                    OrderItem oi = new OrderItem(nOrderId, nOrderName, nOrderPhone, nOrderEmail, nOrderPr, oldTotal2, nOrderDelivery, nOrderStatus, nOrderRare);
                    // Orders are appended to the fragment's list, so each page adds to the rows
                    // already loaded.
                    orders.add(oi);
                }

                // The adapter is built only when firstLoad is set; other pages rely on an existing
                // adapter and the notify below.
                if (localF.firstLoad) {
                    localF.setupAdapter();
                }

                // The last array element carries the pagination headers.
                JSONObject lastObj = new JSONObject(newOrdersArr.get(newOrdersArr.length() - 1).toString());

                int pC;
                // Each of the four headers falls back to 0 when missing or not a number; for
                // example, "12" gives 12, while "" logs a NumberFormatException and gives 0.
                if (lastObj.has("X-Pagination-Page-Count")) {
                    try {
                        pC = Integer.parseInt(lastObj.get("X-Pagination-Page-Count").toString());
                    } catch (NumberFormatException ex) {
                        Log.i("AppError", String.valueOf(ex));
                        pC = 0;
                    }
                } else {
                    pC = 0;
                }

                localF.pageCount = pC;

                int tC;
                if (lastObj.has("X-Pagination-Total-Count")) {
                    try {
                        tC = Integer.parseInt(lastObj.get("X-Pagination-Total-Count").toString());
                    } catch (NumberFormatException ex2) {
                        Log.i("AppError", String.valueOf(ex2));
                        tC = 0;
                    }
                } else {
                    tC = 0;
                }
                localF.totalCount = tC;

                int cP;
                if (lastObj.has("X-Pagination-Current-Page")) {
                    try {
                        cP = Integer.parseInt(lastObj.get("X-Pagination-Current-Page").toString());
                    } catch (NumberFormatException ex4) {
                        Log.i("AppError", String.valueOf(ex4));
                        cP = 0;
                    }
                } else {
                    cP = 0;
                }
                localF.currentPage = cP;

                int pP;
                if (lastObj.has("X-Pagination-Per-Page")) {
                    try {
                        pP = Integer.parseInt(lastObj.get("X-Pagination-Per-Page").toString());
                    } catch (NumberFormatException ex3) {
                        Log.i("AppError", String.valueOf(ex3));
                        pP = 0;
                    }
                } else {
                    pP = 0;
                }
                localF.perPage = pP;

                // When historyAdapter is null, this throws, and the catch below turns that into
                // the error screen.
                MultiViewAdapter sA = localF.historyAdapter;
                if (sA != null) {
                    sA.notifyDataSetChanged();
                } else {
                    throw new UninitializedPropertyAccessException("lateinit property " + "historyAdapter" + " has not been initialized");
                }

            } else {
                // With no orders, the title text is shown and the list is left as it was.
                RecyclerTextBinding sVB = localF.binding;
                sVB.titleText.setVisibility(View.VISIBLE);
            }

            // The loader is hidden and loading cleared only after the page's rows and paging
            // numbers are in place.
            String searchText2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();

            localF.loading = false;
        }
        catch (Exception e) {
            // The catch does what onErrorResponse does, so a malformed reply or a missing adapter
            // ends the same way as a network error.
            Log.i("AppError", String.valueOf(e));

            String searchText2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();

            localF.loading = false;

            if (localF.isAdded()) {
                localF.lastUrl = "";
                PurchasesHistoryFragment.savedUrl = "";

                FragmentManager m2 = localF.getParentFragmentManager();
                PurchasesHistoryFragment f3 = new PurchasesHistoryFragment();
                AppUtilsKt.showErrorFragmentDefault(m2, f3, null, 12);
            }
        }
    }
}
