/*
 * Volley callback for the category request of CatalogThirdFragment. A network error is logged and
 * the fragment reloads. A response is first checked by AppUtils.handleApiResponseDefaults, then
 * parsed as a JSON array into Category objects that replace the fragment's loadedItems. It then
 * calls setupList and hides the loading indicator when the host is a MainActivity. Any exception
 * during this path, whether parsing or a detached fragment, is logged and also triggers reload.
 */
package unnamed;

import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoriesLoadCallback implements Response.Listener, Response.ErrorListener {
    
    public final CatalogThirdFragment owner;

    public CategoriesLoadCallback(CatalogThirdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String tag = CatalogThirdFragment.categoryId;
        Log.i("StoreAppError", volleyError.toString());
        this.owner.reload();
    }

    @Override
    public void onResponse(Object response) {
        CatalogThirdFragment owner = this.owner;
        String responseText = (String)response;
        String tag = CatalogThirdFragment.categoryId;

        try {
            // requireActivity throws when the fragment is detached, and that exception reaches the
            // catch below and so leads to reload.
            FragmentActivity host = owner.requireActivity();
            ArrayList selectedItems = owner.loadedItems;
            // A true result means the response was an error case already dealt with, and parsing
            // is skipped.
            boolean hasError = AppUtils.handleApiResponseDefaults(host, responseText, 1, owner.isAdded(), 16);
            if (!hasError) {
                JSONArray responseJson = new JSONArray(responseText);
                // Cleared before filling, so the list is replaced rather than appended to; if a
                // later item throws, the list holds only the items parsed so far.
                selectedItems.clear();

                for(int j = 0; j < responseJson.length(); ++j) {
                    JSONObject item = responseJson.getJSONObject(j);
                    // getString throws JSONException when "id" is absent, and that is caught
                    // below.
                    String itemId = Objects.requireNonNull(item.getString("id"));

                    String itemName = AppUtilsKt.capitalizeFirst(item.getString("name"));

                    String categoryLevel = AppUtilsKt.optStringOrNull(item, "categoryLvl");
                    // optBoolean yields false for a missing or non-boolean field, so these three
                    // flags are never null.
                    Boolean showProducts = item.optBoolean("showProducts");
                    Boolean visualMenu = item.optBoolean("visualMenu");
                    Boolean showBrands = item.optBoolean("showBrands");

                    String itemImgRef = AppUtilsKt.optStringOrNull(item, "imagePath");

                    selectedItems.add(new Category(itemId, itemName, false, categoryLevel, showProducts, visualMenu, showBrands, itemImgRef, 256));
                }

                owner.setupList();
                FragmentActivity host2 = owner.getActivity();
                MainActivity activity = null;
                // getActivity can return null; instanceof is false for null, so activity stays
                // null and nothing is hidden.
                if (host2 instanceof MainActivity) {
                    activity = (MainActivity)host2;
                }

                if (activity != null) {
                    activity.hideLoading();
                }

            }
        } catch (Exception e) {
            Log.i("StoreAppError", e.toString());
            owner.reload();
        }
    }
}
