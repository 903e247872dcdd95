/*
 * Turns the server's string response into a list of favourite drugstores on a
 * FavoriteDrugstoresFragment. The string is parsed as a JSON array, and each element becomes a
 * Drugstore appended to the fragment's items. The first element's coordinates are stored in
 * AppConstants. Each shop also gets a distance from MainActivity's position when that position is
 * known. Afterwards the list or the empty state is shown and the host's loading indicator is
 * hidden. Request errors and parse failures both leave the screen through goBack.
 */
package unnamed;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopListCallback implements Response.ErrorListener, Response.Listener {
    public final FavoriteDrugstoresFragment fragment;

    public ShopListCallback(FavoriteDrugstoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Bundle bundle = FavoriteDrugstoresFragment.resultBundle;
        Log.i("ObnerixError", requestError.toString());
        this.fragment.goBack();
    }

    @Override
    public void onResponse(Object obj) {
        Object obj2;
        FavoriteDrugstoresFragment favoriteDrugstoresFragment = this.fragment;
        String str = (String) obj;
        Bundle bundle = FavoriteDrugstoresFragment.resultBundle;
        try {
            FragmentActivity hostActivity = favoriteDrugstoresFragment.getActivity();
            // When this helper returns true the response is left to it, and neither the list nor
            // hideLoading is touched here.
            if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, str, 1, favoriteDrugstoresFragment.isAdded(), 16)) {
                JSONArray jSONArray = new JSONArray(str);
                if (jSONArray.length() > 0) {
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Only the first shop's lat and lng, defaulting to 0.0, become
                        // AppConstants.userLatitude and userLongitude.
                        if (i == 0) {
                            boolean z = AppConstants.locationSaved;
                            AppConstants.userLatitude = jSONObject.optDouble("lat", 0.0d);
                            AppConstants.userLongitude = jSONObject.optDouble("lng", 0.0d);
                        }
                        Double d = null;
                        // Either coordinate being exactly 0.0 counts as no known position, so
                        // distance stays null.
                        if (!(MainActivity.latitude == 0.0d || MainActivity.longitude == 0.0d)) {
                            Location location = new Location("point A");
                            Location location2 = new Location("point B");
                            location.setLatitude(jSONObject.optDouble("lat", 0.0d));
                            location.setLongitude(jSONObject.optDouble("lng", 0.0d));
                            location2.setLatitude(MainActivity.latitude);
                            location2.setLongitude(MainActivity.longitude);
                            // Location.distanceTo gives metres as a float, widened to double; a
                            // shop 1.5 km away yields about 1500.0.
                            d = Double.valueOf((double) location2.distanceTo(location));
                        }
                        ArrayList arrayList = favoriteDrugstoresFragment.items;
                        // Missing "id" defaults to 0 and missing coordinates to 0.0; the string
                        // fields become null when absent.
                        int optInt = jSONObject.optInt("id", 0);
                        AppUtilsKt.optIntOrNull(jSONObject, "townId");
                        String optStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "address");
                        String optStringOrNull2 = AppUtilsKt.optStringOrNull(jSONObject, "pureAddress");
                        String optStringOrNull3 = AppUtilsKt.optStringOrNull(jSONObject, "working");
                        String optStringOrNull4 = AppUtilsKt.optStringOrNull(jSONObject, "phones");
                        double optDouble = jSONObject.optDouble("lat", 0.0d);
                        double optDouble2 = jSONObject.optDouble("lng", 0.0d);
                        String optStringOrNull5 = AppUtilsKt.optStringOrNull(jSONObject, "label");
                        String optStringOrNull6 = AppUtilsKt.optStringOrNull(jSONObject, "labelColor");
                        arrayList.add(new Drugstore(optInt, optStringOrNull, optStringOrNull2, optStringOrNull3, optStringOrNull4, optDouble, optDouble2, d, true, optStringOrNull5, optStringOrNull6, (String) null, (String) null, 0, false, false, 258048));
                    }
                    // Runs only when at least one shop was parsed.
                    favoriteDrugstoresFragment.setupRecyclerView();
                    favoriteDrugstoresFragment.showList();
                } else {
                    favoriteDrugstoresFragment.showEmptyState();
                }
                FragmentActivity currentActivity = favoriteDrugstoresFragment.getActivity();
                // hideLoading is called only when the host activity is a MainActivity.
                if (currentActivity instanceof MainActivity) {
                    obj2 = currentActivity;
                } else {
                    obj2 = null;
                }
                MainActivity mainActivity = (MainActivity) obj2;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
            }
        } catch (Exception e) {
            // Any JSON error, such as a non-array body or a non-object element, logs and navigates
            // back.
            Log.i("ObnerixError", e.toString());
            favoriteDrugstoresFragment.goBack();
        }
    }
}
