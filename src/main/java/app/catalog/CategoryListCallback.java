/*
 * Handles the Volley reply to an AltSubcatalogFragment's category request. On success it turns a
 * JSON array into SearchOptions entries in the fragment's items list and asks the fragment to draw
 * them. On a network error, or on any exception while parsing, it hides the shared loader. Then,
 * if the fragment is still attached, it clears the two static URLs kept on AltSubcatalogFragment
 * and shows the default error screen with a fresh AltSubcatalogFragment.
 */
package app.catalog;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.SessionManager;
import app.model.SearchOptions;

public final class CategoryListCallback implements Response.Listener, Response.ErrorListener {
    public final AltSubcatalogFragment fragment;

    public CategoryListCallback(AltSubcatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        Bundle bundle = AltSubcatalogFragment.savedStateBundle;
        AltSubcatalogFragment fragment = this.fragment;
        Log.i("ObnerixError", requestError.toString());
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // Only an attached fragment has a fragment manager to show the error screen on; the loader
        // is hidden either way.
        if (fragment.isAdded()) {
            // Both static URLs are reset to empty before the error screen is shown, exactly as in
            // the parse-failure path of onResponse.
            AltSubcatalogFragment.catalogUrl = "";
            AltSubcatalogFragment.lastRequestUrl = "";
            AppUtilsKt.showErrorFragmentDefault(fragment.getFragmentManager(), new AltSubcatalogFragment(), null, 12);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Bundle bundle = AltSubcatalogFragment.savedStateBundle;
        AltSubcatalogFragment fragment = this.fragment;
        try {
            // Parsing runs only when handleApiError returns false; otherwise the list and the view
            // are left untouched.
            if (!AppUtilsKt.handleApiError(fragment.getBaseActivity(), str, 1)) {
                JSONArray jSONArray = new JSONArray(str);
                ArrayList arrayList = fragment.items;
                // The list is replaced, not extended: a reply of three objects leaves exactly
                // three entries. If an element throws mid-loop, the cleared, partly refilled list
                // stays and populateList is skipped.
                arrayList.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String string = jSONObject.getString("id");
                    String string2 = jSONObject.getString("name");
                    String capitalizeFirst = AppUtilsKt.capitalizeFirst(string2);
                    // isNull is also true when the key is absent, so a missing or JSON-null
                    // categoryLvl both give null. getBoolean below throws on a missing flag, which
                    // ends in the catch.
                    String string3 = jSONObject.isNull("categoryLvl") ? null : jSONObject.getString("categoryLvl");
                    Boolean valueOf = Boolean.valueOf(jSONObject.getBoolean("showProducts"));
                    Boolean valueOf2 = Boolean.valueOf(jSONObject.getBoolean("visualMenu"));
                    Boolean valueOf3 = Boolean.valueOf(jSONObject.getBoolean("showBrands"));
                    boolean z = false;
                    arrayList.add(new SearchOptions(string, capitalizeFirst, z, string3, valueOf, valueOf2, valueOf3, 128));
                }
                fragment.populateList();
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            String str2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.isAdded()) {
                AltSubcatalogFragment.catalogUrl = "";
                AltSubcatalogFragment.lastRequestUrl = "";
                AppUtilsKt.showErrorFragmentDefault(fragment.getFragmentManager(), new AltSubcatalogFragment(), null, 12);
            }
        }
    }

}
