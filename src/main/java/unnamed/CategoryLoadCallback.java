/*
 * Fills an AltCatalogFragment's category list from a Volley string response holding a JSON array.
 * On success it parses each element into a Category, replaces the fragment's items, rebuilds the
 * recycler view and hides the host MainActivity's loading indicator. A network error, or any
 * exception along this path, logs the problem and asks the fragment to reload.
 */
package unnamed;

import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryLoadCallback implements Response.ErrorListener, Response.Listener {

    public final AltCatalogFragment fragment;

    public CategoryLoadCallback(AltCatalogFragment altCatalogFragment) {
        this.fragment = altCatalogFragment;
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        Bundle bundle = AltCatalogFragment.savedState;
        Log.i("AppError", volleyError.toString());
        this.fragment.reload();
    }

    @Override // Response.Listener
    public void onResponse(Object any) {
        MainActivity mainActivity;
        AltCatalogFragment altCatalogFragment = this.fragment;
        String response = (String) any;
        Bundle bundle = AltCatalogFragment.savedState;
        try {
            FragmentActivity hostActivity_ = altCatalogFragment.requireActivity();
            ArrayList categories = altCatalogFragment.items;
            // A true result means the shared response handler has already dealt with this
            // response, so the list is left as it was.
            boolean shouldShowError = AppUtils.handleApiResponseDefaults(hostActivity_, response, 1, altCatalogFragment.isAdded(), 16);
            if (shouldShowError) {
                return;
            }
            // The array is parsed before clearing, so a response that is not a JSON array keeps
            // the old items. A bad element partway through leaves a partial list before the
            // reload.
            JSONArray data = new JSONArray(response);
            categories.clear();
            int length = data.length();
            // Each element needs id and name, since getString throws when either is absent; the
            // remaining keys use opt lookups, so their absence does not fail the parse.
            for (int i = 0; i < length; i++) {
                JSONObject element = data.getJSONObject(i);
                categories.add(new Category(Objects.requireNonNull(element.getString("id")), AppUtilsKt.capitalizeFirst(element.getString("name")), false, AppUtilsKt.optStringOrNull(element, "categoryLvl"), Boolean.valueOf(element.optBoolean("showProducts")), Boolean.valueOf(element.optBoolean("visualMenu")), Boolean.valueOf(element.optBoolean("showBrands")), AppUtilsKt.optStringOrNull(element, "imagePath"), 256));
            }
            altCatalogFragment.setupRecyclerView();
            FragmentActivity hostActivity = altCatalogFragment.getActivity();
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            // Hosts other than MainActivity skip hiding the loading indicator.
            if (mainActivity == null) {
                return;
            }
            mainActivity.hideLoading();
        } catch (Exception e) {
            // Any failure here, including requireActivity on a detached fragment, ends in a
            // reload.
            Log.i("AppError", e.toString());
            altCatalogFragment.reload();
        }
    }
}
