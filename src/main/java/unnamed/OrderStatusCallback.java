/*
 * Turns a Volley string response into the alerts list of a NotificationsGroupFragment. The
 * response is read as a JSON array whose last element holds pagination metadata and whose earlier
 * elements are alerts. Each alert becomes a map of five string fields. The first alert and the
 * total count set the title, and all the maps feed a TemplateAdapter in the fragment's recycler
 * view. The fragment's results views and totalCount are written directly, and the host
 * MainActivity's loading indicator is hidden once the outcome is shown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtilsKt;

/**
 * Handles the alerts request. On a request error or any parsing exception it hides the loading
 * indicator. If the fragment is still attached, it also opens the error screen with a fresh
 * NotificationsGroupFragment.
 */
public final class OrderStatusCallback implements Response.Listener, Response.ErrorListener {
    public final NotificationsGroupFragment fragment;

    public OrderStatusCallback(NotificationsGroupFragment alertsFragment) {
        this.fragment = alertsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        Log.i("AppError", requestError.toString());
        NotificationsGroupFragment alertsFragment = fragment;
        FragmentActivity hostActivity = alertsFragment.getActivity();
        // Only a MainActivity host can hide the loader; a detached fragment gives a null activity,
        // which also fails the instanceof test.
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (alertsFragment.isAdded()) {
            AppUtilsKt.openErrorRequestFragment(alertsFragment.getParentFragmentManager(), new NotificationsGroupFragment(), "BackFragment");
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str;
        int parseInt;
        NotificationsGroupFragment alertsFragment = fragment;
        String response = (String) obj;
        try {
            FragmentActivity requiredActivity = alertsFragment.requireActivity();
            response.getClass();
            // When the shared helper returns true, the method returns at once, and neither the
            // views nor the loading indicator are touched here.
            if (AppUtilsKt.handleApiResponseDefaults(requiredActivity, response, 1, alertsFragment.isAdded(), 16)) {
                return;
            }
            JSONArray items = new JSONArray(response);
            // The last element is read as metadata, so a length of 0 or 1 means no alerts: the
            // placeholder shows, and the title and list are hidden.
            if (items.length() <= 1) {
                alertsFragment.results.getClass();
                alertsFragment.results.placeholderView.setVisibility(0);
                alertsFragment.results.getClass();
                alertsFragment.results.titleText.setVisibility(8);
                alertsFragment.results.getClass();
                alertsFragment.results.recyclerView.setVisibility(8);
            } else {
                JSONObject meta = new JSONObject(items.get(items.length() - 1).toString());
                // A missing or non-integer count becomes 0; for example "12" gives 12, while "abc"
                // is logged and gives 0.
                if (meta.has("X-Pagination-Total-Count")) {
                    try {
                        parseInt = Integer.parseInt(meta.get("X-Pagination-Total-Count").toString());
                    } catch (NumberFormatException e) {
                        Log.i("AppError", e.toString());
                        parseInt = 0;
                    }
                } else {
                    parseInt = 0;
                }
                alertsFragment.totalCount = parseInt;
                ArrayList list = new ArrayList();
                // Stops before the metadata element: a four-element array yields entries from
                // indices 0 to 2.
                int length = items.length() - 1;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    LinkedHashMap entry = new LinkedHashMap();
                    JSONObject item = new JSONObject(items.get(index).toString());
                    // getString throws JSONException when a key is missing, which sends the whole
                    // response to the catch block and the error screen.
                    entry.put("created", item.getString("created"));
                    entry.put("address", item.getString("address"));
                    entry.put("name", item.getString("name"));
                    entry.put("minPrice", item.getString("minPrice"));
                    entry.put("newParts", item.getString("newParts"));
                    list.add(entry);
                    index++;
                }
                // Only the first entry names the product in the title. A nonzero count is appended
                // with the singular word for exactly 1 and the plural word for any other value,
                // such as 3.
                if (alertsFragment.totalCount != 0) {
                    // newParts equal to the string "1" selects the new-arrival wording; any other
                    // value selects the price-drop wording.
                    if (Intrinsics.areEqual(((Map) list.get(0)).get("newParts"), "1")) {
                        alertsFragment.results.getClass();
                        TextView titleView = alertsFragment.results.titleText;
                        Object productName = ((Map) list.get(0)).get("name");
                        int count = alertsFragment.totalCount;
                        if (count != 1) {
                            str = "аптеках";
                        } else {
                            str = "аптеке";
                        }
                        titleView.setText("Новое поступление товара " + productName + " в " + count + " " + str);
                    } else {
                        alertsFragment.results.getClass();
                        TextView priceTitleView = alertsFragment.results.titleText;
                        Object discountedName = ((Map) list.get(0)).get("name");
                        int discountedCount = alertsFragment.totalCount;
                        if (discountedCount != 1) {
                            str = "аптеках";
                        } else {
                            str = "аптеке";
                        }
                        priceTitleView.setText("Цена для товара " + discountedName + " снизилась в " + discountedCount + " " + str);
                    }
                } else if (Intrinsics.areEqual(((Map) list.get(0)).get("newParts"), "1")) {
                    alertsFragment.results.getClass();
                    alertsFragment.results.titleText.setText("Новое поступление товара " + ((Map) list.get(0)).get("name"));
                } else {
                    alertsFragment.results.getClass();
                    alertsFragment.results.titleText.setText("Цена для товара " + ((Map) list.get(0)).get("name") + " снизилась");
                }
                TemplateAdapter templateAdapter = new TemplateAdapter(list, new SessionFailure(16), alertsFragment.requireContext(), 7);
                alertsFragment.results.getClass();
                RecyclerView recyclerView = alertsFragment.results.recyclerView;
                alertsFragment.requireContext();
                // A vertical list that is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                alertsFragment.results.getClass();
                alertsFragment.results.recyclerView.setAdapter(templateAdapter);
                // The loader is hidden only after the title and the list are in place.
                FragmentActivity hostActivity = alertsFragment.getActivity();
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                    return;
                }
                return;
            }
            // Reached only from the empty branch, after the placeholder is shown.
            FragmentActivity emptyHostActivity = alertsFragment.getActivity();
            MainActivity emptyMainActivity = emptyHostActivity instanceof MainActivity ? (MainActivity) emptyHostActivity : null;
            if (emptyMainActivity != null) {
                emptyMainActivity.hideLoading();
                return;
            }
            return;
        } catch (Exception e) {
            // This also catches JSONException from malformed responses and exceptions from
            // requireActivity or requireContext.
            Log.i("AppError", e.toString());
            // Same recovery as onErrorResponse: hide the loader when the host allows it, then open
            // the error screen only while the fragment is added, since getParentFragmentManager
            // needs an attached fragment.
            FragmentActivity failedHostActivity = alertsFragment.getActivity();
            MainActivity failedMainActivity = failedHostActivity instanceof MainActivity ? (MainActivity) failedHostActivity : null;
            if (failedMainActivity != null) {
                failedMainActivity.hideLoading();
            }
            if (alertsFragment.isAdded()) {
                AppUtilsKt.openErrorRequestFragment(alertsFragment.getParentFragmentManager(), new NotificationsGroupFragment(), "BackFragment");
            }
        }
    }
}
