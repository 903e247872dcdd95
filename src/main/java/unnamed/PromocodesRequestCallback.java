package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;
import com.obnerix.android.classes.PromocodeListItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both outcomes of the promocode list request (GET /v2/promocode): the "data" array fills the
 * screen's lists, which are then sorted, filtered and shown; an error leaves the screen.
 */
public final class PromocodesRequestCallback implements Response.Listener<String>, Response.ErrorListener {
    public final PromocodesFragment fragment;

    public PromocodesRequestCallback(PromocodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        fragment.handleBack();
    }

    @Override
    public void onResponse(String response) {
        PromocodesFragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        if (host instanceof MainActivity) {
            ((MainActivity) host).hideLoading();
        }
        try {
            JSONObject json = new JSONObject(response);
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), json, 0, fragment.isAdded(), 17)) {
                return;
            }
            JSONArray data = json.optJSONArray("data");
            fragment.allItems.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                fragment.allItems.add(new PromocodeListItem(o.optInt("id"), o.optInt("promocodeId"), o.optString("title", null),
                        o.optString("code", null), o.optString("saleRub", null), o.optString("salePercent", null),
                        o.optString("description", null), o.optBoolean("fullCheck"), o.optString("usageRules", null),
                        o.optString("linkTitle", null), o.optBoolean("withBalance"), o.optString("balance", null),
                        o.optString("icon", null), o.optString("banner", null), o.optString("balanceTitle", null),
                        o.optString("balanceText", null), o.optString("dateToText", null), o.optInt("sort", i)));
            }
            PromocodesFragment.loadedUrl = fragment.currentUrl;
            fragment.filteredItems.clear();
            fragment.filteredItems.addAll(fragment.allItems);
            fragment.setupRecyclerView();
            if (AppConstants.activationAvailable) {
                fragment.showActivateButton();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.handleBack();
        }
    }
}
