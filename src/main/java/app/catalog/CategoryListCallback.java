package app.catalog;

import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.ObnerixUtilsKt;
import app.helpers.SessionManager;
import app.model.SearchOptions;
import app.network.ErrorListener;
import app.network.RequestError;
import app.network.ResponseListener;

/**
 * Loads the category list. It replaces fragment.items with the parsed categories.
 */
public final class CategoryListCallback implements ResponseListener, ErrorListener {
    public final CatalogFragment2 fragment;

    public CategoryListCallback(CatalogFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(RequestError requestError) {
        Bundle bundle = CatalogFragment2.savedStateBundle;
        CatalogFragment2 fragment = this.fragment;
        Log.i("ObnerixError", requestError.toString());
        String str = MainActivity.searchText;
        SessionManager.getInstance().flush();
        if (fragment.isAttached()) {
            CatalogFragment2.catalogUrl = "";
            CatalogFragment2.lastRequestUrl = "";
            ObnerixUtilsKt.showErrorFragmentDefault$default(fragment.getFragmentManager(), new CatalogFragment2(), null, 12);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        Bundle bundle = CatalogFragment2.savedStateBundle;
        CatalogFragment2 fragment = this.fragment;
        try {
            if (!ObnerixUtilsKt.handleApiError(fragment.getBaseActivity(), str, 1)) {
                JSONArray jSONArray = new JSONArray(str);
                ArrayList arrayList = fragment.items;
                // The list is cleared before parsing. If an item fails partway, items keeps only
                // the entries parsed so far, and populateList is not called.
                arrayList.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String string = jSONObject.getString("id");
                    String string2 = jSONObject.getString("name");
                    String capitalizeFirst = ObnerixUtilsKt.capitalizeFirst(string2);
                    // categoryLvl may be null. The three flags below are required, and getBoolean
                    // throws when one is missing.
                    String string3 = jSONObject.isNull("categoryLvl") ? null : jSONObject.getString("categoryLvl");
                    Boolean valueOf = Boolean.valueOf(jSONObject.getBoolean("showProducts"));
                    Boolean valueOf2 = Boolean.valueOf(jSONObject.getBoolean("visualMenu"));
                    Boolean valueOf3 = Boolean.valueOf(jSONObject.getBoolean("showBrands"));
                    boolean z = false;
                    arrayList.add(new SearchOptions(string, capitalizeFirst, z, string3, valueOf, valueOf2, valueOf3, 128));
                }
                // Called only after every entry has been parsed.
                fragment.populateList();
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            String str2 = MainActivity.searchText;
            SessionManager.getInstance().flush();
            // Both static URLs are emptied before the error screen is shown, and only while the
            // fragment is attached.
            if (fragment.isAttached()) {
                CatalogFragment2.catalogUrl = "";
                CatalogFragment2.lastRequestUrl = "";
                ObnerixUtilsKt.showErrorFragmentDefault$default(fragment.getFragmentManager(), new CatalogFragment2(), null, 12);
            }
        }
    }

}
