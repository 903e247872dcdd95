/*
 * Loads the second catalog level into a CatalogSecondFragment from a Volley string response. On
 * success, the JSON array of categories replaces the fragment's items and setupRecycler is called.
 * A network error and a parse failure in onResponse share the same handling: they hide the loader
 * and, if the fragment is still added, reset the static requestUrl and loadedUrl. They then show
 * an error screen built on a new CatalogSecondFragment.
 */
package app.catalog;

import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.SearchOptions;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SecondCatalogListener implements Response.Listener, Response.ErrorListener {

    public final CatalogSecondFragment fragment;

    public SecondCatalogListener(CatalogSecondFragment catalogSecondFragment) {
        this.fragment = catalogSecondFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String category = CatalogSecondFragment.sectionId;
        CatalogSecondFragment catalogSecondFragment = fragment;
        Log.i("ShopError", error.toString());
        String search = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // The static URLs are reset only while the fragment is attached, together with showing the
        // error screen that needs its fragment manager.
        if (catalogSecondFragment.isAdded()) {
            CatalogSecondFragment.requestUrl = "";
            CatalogSecondFragment.loadedUrl = "";
            AppUtilsKt.showErrorFragmentDefault(catalogSecondFragment.getParentFragmentManager(), new CatalogSecondFragment(), "Catalog Second", 8);
        }
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        String category = CatalogSecondFragment.sectionId;
        CatalogSecondFragment catalogSecondFragment = fragment;
        try {
            BaseActivity activity = catalogSecondFragment.getBaseActivity();
            // When the API reports an error, the list is left unchanged and setupRecycler is not
            // called.
            if (AppUtilsKt.handleApiError(activity, json, 1)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(json);
            // Clearing before filling replaces the list instead of appending. If parsing throws
            // partway through, items keeps only the entries added before the failure.
            catalogSecondFragment.items.clear();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                ArrayList items = catalogSecondFragment.items;
                String id = jsonObject.getString("id");
                String rawName = jsonObject.getString("name");
                String name = AppUtilsKt.capitalizeFirst(rawName);
                String categoryLevel = !jsonObject.isNull("categoryLvl") ? jsonObject.getString("categoryLvl") : null;
                // getBoolean throws when any of these three flags is missing, which sends control
                // to the catch.
                Boolean showProducts = Boolean.valueOf(jsonObject.getBoolean("showProducts"));
                Boolean visualMenu = Boolean.valueOf(jsonObject.getBoolean("visualMenu"));
                Boolean showBrands = Boolean.valueOf(jsonObject.getBoolean("showBrands"));
                items.add(new SearchOptions(id, name, false, categoryLevel, showProducts, visualMenu, showBrands, !jsonObject.isNull("imagePath") ? jsonObject.getString("imagePath") : null));
            }
            // Called even for an empty array, in which case the recycler shows an empty list.
            catalogSecondFragment.setupRecycler();
        } catch (Exception e) {
            Log.i("ShopError", e.toString());
            String search = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (catalogSecondFragment.isAdded()) {
                CatalogSecondFragment.requestUrl = "";
                CatalogSecondFragment.loadedUrl = "";
                AppUtilsKt.showErrorFragmentDefault(catalogSecondFragment.getParentFragmentManager(), new CatalogSecondFragment(), "Catalog Second", 8);
            }
        }
    }
}
