/*
 * Handles the Volley result of a category request for a CatalogThirdFragment, using one instance
 * as both success and error listener. onResponse turns a JSON array of categories into
 * SearchOptions entries in the fragment's items list and then calls populateList. onErrorResponse,
 * and any exception while parsing, hide the shared loader and, if the fragment is still added,
 * clear the static currentUrl and lastUrl and replace the screen with the default error fragment.
 */
package app.catalog;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.SearchOptions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Fragment whose items list, URLs and attachment state both callbacks read or change.
     */
    public final CatalogThirdFragment this$0;

    public CategoryResponseHandler(CatalogThirdFragment catalogThirdFragment) {
        this.this$0 = catalogThirdFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String categoryId = CatalogThirdFragment.categoryId;
        CatalogThirdFragment catalogThirdFragment = this.this$0;
        Intrinsics.checkNotNullParameter(catalogThirdFragment, "this$0");
        Log.i("AppError", error.toString());
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // The URL reset and error screen happen only when isAdded() is true. Otherwise the failure is
        // only logged and tracking is stopped.
        if (catalogThirdFragment.isAdded()) {
            CatalogThirdFragment.currentUrl = "";
            CatalogThirdFragment.lastUrl = "";
            AppUtilsKt.showErrorFragmentDefault(catalogThirdFragment.getParentFragmentManager(), new CatalogThirdFragment(), "Catalog Third", 8);
        }
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        String categoryId = CatalogThirdFragment.categoryId;
        CatalogThirdFragment catalogThirdFragment = this.this$0;
        Intrinsics.checkNotNullParameter(catalogThirdFragment, "this$0");
        try {
            FragmentActivity activity = catalogThirdFragment.requireActivity();
            Intrinsics.checkNotNull(response);
            // When handleApiError returns true for the raw body, this returns at once: items is
            // not cleared, populateList is not called and the loader is not touched here.
            if (AppUtilsKt.handleApiError(activity, response, 1)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(response);
            ArrayList arrayList = catalogThirdFragment.items;
            // items is emptied before parsing, so each response replaces the list. If an element
            // then fails to parse, the entries added before it stay and the catch path runs
            // instead of populateList.
            arrayList.clear();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                String name = jsonObject.getString("name");
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                String capitalizedName = AppUtilsKt.capitalizeFirst(name);
                // isNull is true both for a JSON null and for an absent key, so either gives null
                // here.
                String categoryLvl = !jsonObject.isNull("categoryLvl") ? jsonObject.getString("categoryLvl") : null;
                // getBoolean throws for a missing key or a value that is not boolean, and that
                // sends the whole response to the catch block.
                Boolean showProducts = Boolean.valueOf(jsonObject.getBoolean("showProducts"));
                Boolean visualMenu = Boolean.valueOf(jsonObject.getBoolean("visualMenu"));
                Boolean showBrands = Boolean.valueOf(jsonObject.getBoolean("showBrands"));
                String imagePath = !jsonObject.isNull("imagePath") ? jsonObject.getString("imagePath") : null;
                // Names pass through capitalizeFirst, and the third argument is false for every
                // entry built here.
                arrayList.add(new SearchOptions(id, capitalizedName, false, categoryLvl, showProducts, visualMenu, showBrands, imagePath));
            }
            catalogThirdFragment.populateList();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (catalogThirdFragment.isAdded()) {
                CatalogThirdFragment.currentUrl = "";
                CatalogThirdFragment.lastUrl = "";
                AppUtilsKt.showErrorFragmentDefault(catalogThirdFragment.getParentFragmentManager(), new CatalogThirdFragment(), "Catalog Third", 8);
            }
        }
    }
}
