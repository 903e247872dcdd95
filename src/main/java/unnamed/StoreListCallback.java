/*
 * Volley listener that fills a drugstore list fragment from a JSON array response. Each store
 * object becomes a DrugstoreItem with its distance from the fragment's location, and the first
 * store's coordinates are also stored in AppState. The fragment is then told to refresh or to show
 * an empty state. Network errors and any parsing exception both end in the fragment's load-error
 * view.
 */
package unnamed;
import app.model.DrugstoreItem;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreListCallback implements Response.Listener, Response.ErrorListener {
    public final DrugstoreListFragment host;

    public StoreListCallback(DrugstoreListFragment drugstoreListFragment) {
        host = drugstoreListFragment;
    }

    @Override
    public final void onError(NetworkError volleyError) {
        Bundle bundle = DrugstoreListFragment.savedStateBundle;
        Log.i("AppError", volleyError.toString());
        // Errors only log and show the error view; finishLoading is not called on this path.
        host.showLoadError();
    }

    @Override
    public final void onResponse(Object response) {
        Double d;
        DrugstoreListFragment drugstoreListFragment = host;
        String str = (String) response;
        Bundle bundle = DrugstoreListFragment.savedStateBundle;
        try {
            FragmentActivity activity = drugstoreListFragment.requireActivity();
            str.getClass();
            // When handleApiError returns true, the method returns at once and skips both parsing
            // and finishLoading.
            if (AppUtilsKt.handleApiError(activity, str, 1, drugstoreListFragment.isAdded(), 16)) {
                return;
            }
            JSONArray jSONArray = new JSONArray(str);
            if (jSONArray.length() > 0) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Only the first store sets the shared AppState coordinates; a missing lat or
                    // lng is stored as 0.0.
                    if (i == 0) {
                        boolean z = AppState.enabled;
                        AppState.storeLatitude = jSONObject.optDouble("lat", 0.0d);
                        AppState.storeLongitude = jSONObject.optDouble("lng", 0.0d);
                    }
                    // An exact 0.0 in either fragment coordinate means there is no location, so
                    // the distance stays null; for example, latitude 55.7 with longitude 0.0 still
                    // gives null.
                    if (drugstoreListFragment.latitude == 0.0d || drugstoreListFragment.longitude == 0.0d) {
                        d = null;
                    } else {
                        Location location = new Location("point A");
                        Location location2 = new Location("point B");
                        location.setLatitude(jSONObject.optDouble("lat", 0.0d));
                        location.setLongitude(jSONObject.optDouble("lng", 0.0d));
                        location2.setLatitude(drugstoreListFragment.latitude);
                        location2.setLongitude(drugstoreListFragment.longitude);
                        // Location.distanceTo returns metres as a float, which is boxed here as a
                        // Double.
                        d = Double.valueOf(location2.distanceTo(location));
                    }
                    AppUtilsKt.optInteger(jSONObject, "townId");
                    // favorite is true only for the value 1, and the loop index i is passed along
                    // with the other fields.
                    DrugstoreItem drugstoreItem = new DrugstoreItem(jSONObject.optInt("id", 0), AppUtilsKt.optStringOrNull(jSONObject, "address"), AppUtilsKt.optStringOrNull(jSONObject, "pureAddress"), AppUtilsKt.optStringOrNull(jSONObject, "working"), AppUtilsKt.optStringOrNull(jSONObject, "phones"), jSONObject.optDouble("lat", 0.0d), jSONObject.optDouble("lng", 0.0d), d, jSONObject.optInt("favorite", 0) == 1, AppUtilsKt.optStringOrNull(jSONObject, "label"), AppUtilsKt.optStringOrNull(jSONObject, "labelColor"), AppUtilsKt.optStringOrNull(jSONObject, "metro"), AppUtilsKt.optStringOrNull(jSONObject, "district"), i, false, jSONObject.optBoolean("yandexExpressDelivery"), 98304);
                    // Items are appended, and this callback does not clear the list first, so a
                    // second response adds to the existing entries.
                    drugstoreListFragment.drugstores.add(drugstoreItem);
                }
                drugstoreListFragment.onStoresAdded();
                drugstoreListFragment.refreshStores();
                drugstoreListFragment.applyStores();
            } else {
                drugstoreListFragment.showEmptyState();
            }
            drugstoreListFragment.finishLoading();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            drugstoreListFragment.showLoadError();
        }
    }
}
