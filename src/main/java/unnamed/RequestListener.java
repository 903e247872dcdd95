package unnamed;

import android.location.Location;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.AppUtilsKt;

/**
 * The drugstores list of the drugstores screen (DrugstoresFragment, request "GetDrugstores"):
 * each drugstore of the reply joins the screen's list, with its distance from the user when the
 * user's position is known; then the filters are collected and the list is shown, or the empty
 * state when the reply holds none. A failed request opens the request error screen.
 */
public final class RequestListener implements Response.Listener, Response.ErrorListener {
    public final DrugstoresFragment fragment;

    public RequestListener(DrugstoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        DrugstoresFragment f = fragment;
        try {
            if (AppUtils.handleApiResponseDefaults(f.getActivity(), response, 1, f.isAdded(), 16)) {
                return;
            }
            JSONArray array = new JSONArray(response);
            for (int index = 0; index < array.length(); index++) {
                JSONObject obj = array.getJSONObject(index);
                Double distance = null;
                // A user coordinate of exactly 0.0 counts as unknown.
                if (f.latitude != 0.0 && f.longitude != 0.0) {
                    Location drugstoreLocation = new Location("point A");
                    drugstoreLocation.setLatitude(obj.optDouble("lat", 0.0));
                    drugstoreLocation.setLongitude(obj.optDouble("lng", 0.0));
                    Location userLocation = new Location("point B");
                    userLocation.setLatitude(f.latitude);
                    userLocation.setLongitude(f.longitude);
                    distance = (double) userLocation.distanceTo(drugstoreLocation);
                }
                f.drugstores.add(new Drugstore(obj.optInt("id", 0), AppUtilsKt.optStringOrNull(obj, "address"),
                        AppUtilsKt.optStringOrNull(obj, "pureAddress"), AppUtilsKt.optStringOrNull(obj, "working"),
                        AppUtilsKt.optStringOrNull(obj, "phones"), obj.optDouble("lat", 0.0), obj.optDouble("lng", 0.0),
                        distance, obj.optInt("favorite", 0) == 1, AppUtilsKt.optStringOrNull(obj, "label"),
                        AppUtilsKt.optStringOrNull(obj, "labelColor"), AppUtilsKt.optStringOrNull(obj, "metro"),
                        AppUtilsKt.optStringOrNull(obj, "district"), index, false,
                        obj.optBoolean("yandexExpressDelivery", false), false));
            }
            f.goBack();
            if (f.binding == null) {
                return;
            }
            if (f.drugstores.isEmpty()) {
                f.showEmptyState();
                return;
            }
            if (f.filterOptions.isEmpty()) {
                f.collectFilterOptions();
            }
            f.showResults();
            f.setupRecyclerView();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            f.reopenFragment();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        fragment.reopenFragment();
    }
}
