/*
 * Handles both outcomes of a Volley request for the catalog fragment's categories. On an error it
 * logs the error and asks the fragment to show its error state. On success it first hands the raw
 * string to AppUtils.handleApiResponseDefaults. Only when that returns false does it parse a JSON
 * array into Category objects, replace the fragment's items, refresh the list and hide the loading
 * indicator.
 */
package unnamed;
import app.catalog.CatalogSecondFragment;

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

public final class CategoryMenuCallback implements Response.ErrorListener, Response.Listener {
    public final CatalogSecondFragment fragment;

    public CategoryMenuCallback(CatalogSecondFragment f) {
        this.fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        String tag = CatalogSecondFragment.TAG;
        Log.i("AppError", requestError.toString());
        this.fragment.showError();
    }

    @Override
    public void onResponse(Object obj) {
        CatalogSecondFragment catalogSecondFragment = this.fragment;
        String response = (String) obj;
        String tag = CatalogSecondFragment.TAG;
        try {
            FragmentActivity hostActivity = catalogSecondFragment.getHostActivity();
            ArrayList arrayList = catalogSecondFragment.items;
            Objects.requireNonNull(response);
            // A true result from the helper ends the handling here, so the list is left as it was
            // and loading is not hidden by this method.
            if (!AppUtils.handleApiResponseDefaults(hostActivity, response, 1, catalogSecondFragment.shouldUseCache(), 16)) {
                JSONArray jsonArray = new JSONArray(response);
                // The old items are cleared before parsing, so a JSON failure partway through
                // leaves a partly filled list, and the catch block then shows the error state.
                arrayList.clear();
                int i = 0;
                while (i < jsonArray.length()) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A missing "id" or "name" makes getString throw and sends control to the
                    // catch block; the flag fields default to false and the string fields come
                    // through optStringOrNull.
                    arrayList.add(new Category(
                        Objects.requireNonNull(jsonObject.getString("id")), 
                        AppUtilsKt.capitalizeFirst(jsonObject.getString("name")), 
                        false, 
                        AppUtilsKt.optStringOrNull(jsonObject, "categoryLvl"), 
                        Boolean.valueOf(jsonObject.optBoolean("showProducts")), 
                        Boolean.valueOf(jsonObject.optBoolean("visualMenu")), 
                        Boolean.valueOf(jsonObject.optBoolean("showBrands")), 
                        AppUtilsKt.optStringOrNull(jsonObject, "imagePath"), 
                        256
                    ));
                    i++;
                }
                catalogSecondFragment.refreshList();
                FragmentActivity activity = catalogSecondFragment.getActivity();
                // Loading is hidden only when the fragment is hosted by MainActivity; any other
                // host skips it.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            catalogSecondFragment.showError();
        }
    }
}
