/*
 * Handles the result of one Volley request on behalf of a DrugstoreListFragment, acting as both
 * its success and error listener. The kind value picks the path. Kind 0 parses a String holding a
 * JSON array of drugstores, builds Drugstore objects into the fragment's list, then collects
 * filter options, builds the list and shows it. Any other kind expects a JSONObject status reply,
 * shows a toast and pops the back stack. Parse failures and request errors both end in
 * showLoadError on the fragment.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.BaseActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because one instance serves both callbacks of a request, the same kind steers the success
 * handling and the error handling.
 */
public final class ApiResponseHandler implements Response.ErrorListener, Response.Listener<Object> {

    /**
     * 0 means the payload is a String holding the drugstore array, and any other value expects a
     * JSONObject status reply. In error handling only 1 differs, logging at info level instead of
     * error level.
     */
    public final int kind;
    public final DrugstoreListFragment fragment;

    public ApiResponseHandler(DrugstoreListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // Both branches end in showLoadError and differ only in log level and message text.
        switch (kind) {
            default: {
                String message = requestError.toString();
                Log.e("StoreAppError", "Request error: " + message);
                fragment.showLoadError();
                break;
            }
            case 1: {
                Log.i("StoreAppError", requestError.toString());
                fragment.showLoadError();
                break;
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        switch (kind) {
            default: {
                JSONObject json = (JSONObject) o;
                try {
                    FragmentActivity baseActivity = fragment.getBaseActivity();
                    // When the shared default handling returns true, the toast and the back-stack
                    // pop below are both skipped.
                    if (!AppUtils.handleApiResponseDefaults(baseActivity, json, 0, fragment.isAdded(), 16)) {
                        // getBoolean throws if status is missing or not a boolean, and the catch
                        // below turns that into showLoadError.
                        if (json.getBoolean("status")) {
                            Toast.makeText(fragment.getContext(), "Запрос успешно отправлен! Мы отправим Вам сообщение при снижении цены на данный товар.", Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            String string = null;
                            JSONObject error = json.optJSONObject("error");
                            if (error != null) {
                                // Only the first element of error.dfm_id becomes the message.
                                // optString(0) yields an empty string for an empty array, and
                                // blank text is reset to null, so {"error":{"dfm_id":[" "]}} ends
                                // with the generic string.
                                JSONArray dfmId = error.optJSONArray("dfm_id");
                                if (dfmId != null) {
                                    string = dfmId.optString(0);
                                    if (string != null && StringsKt.isBlank(string)) {
                                        string = null;
                                    }
                                }
                            }
                            // Falls back to the generic message when the server sent no usable error text.
                            if (string == null) {
                                string = fragment.getString(R.string.error_request_message);
                            }
                            Toast.makeText(fragment.getContext(), string, Toast.LENGTH_LONG).show();
                        }

                        // Runs after either toast, so the screen closes whether the server
                        // accepted the request or not.
                        AppUtils.popBackStackSafe(fragment.getFragmentManager(), "Close defer request", null, 0);
                    }
                } catch (Exception e) {
                    // Also reached by a ClassCastException when the payload is not a JSONObject.
                    Log.i("StoreAppError", e.toString());
                    fragment.showLoadError();
                }
                break;
            }
            case 0: {
                String response = (String) o;
                try {
                    FragmentActivity baseActivity = fragment.getBaseActivity();
                    // A true result ends this branch at once, so hideLoading below is not called.
                    if (AppUtils.handleApiResponseDefaults(baseActivity, response, 1, fragment.isAdded(), 16)) {
                        break;
                    }
                    JSONArray json = new JSONArray(response);
                    if (json.length() > 0) {
                        for (int index = 0; json.length() > index; ++index) {
                            JSONObject obj = json.getJSONObject(index);
                            Double distance = null;
                            // The first store's coordinates are written to the global user
                            // position fields, and later entries leave them unchanged.
                            if (index == 0) {
                                boolean enabled = AppConstants.enabled;
                                AppConstants.userLatitude = obj.optDouble("lat", 0.0);
                                AppConstants.userLongitude = obj.optDouble("lng", 0.0);
                            }
                            // Distance is computed only when both fragment coordinates are
                            // non-zero. For latitude 55.7 and longitude 0.0 it stays null.
                            if (!(fragment.latitude == 0.0 || fragment.longitude == 0.0)) {
                                Location location = new Location("point A");
                                Location location2 = new Location("point B");
                                location.setLatitude(obj.optDouble("lat", 0.0));
                                location.setLongitude(obj.optDouble("lng", 0.0));
                                location2.setLatitude(fragment.latitude);
                                location2.setLongitude(fragment.longitude);
                                // distanceTo gives metres as a float, which is boxed here as a
                                // Double.
                                distance = Double.valueOf((double) location2.distanceTo(location));
                            }
                            int id = obj.optInt("id", 0);
                            AppUtilsKt.optIntOrNull(obj, "townId");
                            String orNullAddress = AppUtilsKt.optStringOrNull(obj, "address");
                            String orNullPureAddress = AppUtilsKt.optStringOrNull(obj, "pureAddress");
                            String orNullWorking = AppUtilsKt.optStringOrNull(obj, "working");
                            String orNullPhones = AppUtilsKt.optStringOrNull(obj, "phones");
                            double optDouble = obj.optDouble("lat", 0.0);
                            double optDouble2 = obj.optDouble("lng", 0.0);
                            boolean favorite = true;
                            // A missing favorite field reads as 0, so only an explicit 1 marks the
                            // store as favorite.
                            if (obj.optInt("favorite", 0) != 1) {
                                favorite = false;
                            }
                            String orNullLabel = AppUtilsKt.optStringOrNull(obj, "label");
                            String orNullLabelColor = AppUtilsKt.optStringOrNull(obj, "labelColor");
                            String orNullMetro = AppUtilsKt.optStringOrNull(obj, "metro");
                            String orNullDistrict = AppUtilsKt.optStringOrNull(obj, "district");
                            // The loop index is passed as the store's position, and deferChecked
                            // counts as set only when its string value is exactly "1".
                            Drugstore drugstore = new Drugstore(id, orNullAddress, orNullPureAddress, orNullWorking, orNullPhones, optDouble, optDouble2, distance, favorite, orNullLabel, orNullLabelColor, orNullMetro, orNullDistrict, index, Intrinsics.areEqual(obj.optString("deferChecked", "0"), "1"), false, 131072);
                            // Entries are appended without clearing, so any already in the list
                            // stay ahead of these.
                            fragment.allDrugstores.add(drugstore);
                        }
                        // Filter options are collected from the full list before the list view is
                        // built and shown.
                        fragment.collectFilterOptions();
                        fragment.initList();
                        fragment.showContent();
                    } else {
                        // An empty array shows the loading state instead of content.
                        fragment.showLoading();
                    }
                    // The activity loader is hidden for both empty and non-empty arrays, but only
                    // when the activity is a MainActivity.
                    FragmentActivity baseActivity2 = fragment.getActivity();
                    MainActivity mainActivity = (MainActivity) (baseActivity2 instanceof MainActivity ? baseActivity2 : null);
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                } catch (Exception e) {
                    Log.i("StoreAppError", e.toString());
                    fragment.showLoadError();
                }
                break;
            }
        }
    }
}
