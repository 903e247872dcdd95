/*
 * Serves DrugstoresMapFragment as four callbacks at once: fragment result, Volley success, Volley
 * error and activity result. On a successful response it parses a JSON array into the fragment's
 * cachedDrugstores, measuring each drugstore's distance from the user, then adds one clustered map
 * placemark per drugstore with a tap listener that knows its list index. After clustering it shows
 * a pending drugstore if one is stored, then calls goBack. A network error or any exception during
 * parsing or map setup logs the error, calls goBack and, if the fragment is still attached, opens
 * the error screen with a PharmacyListFragment.
 */
package unnamed;
import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DrugstoreMapCallback implements FragmentResultListener, Response.Listener, Response.ErrorListener, ActivityResultCallback {
    public final DrugstoresMapFragment fragment;

    public DrugstoreMapCallback(DrugstoresMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        String cityId = DrugstoresMapFragment.currentCityId;
        // Bundle.getBoolean returns false when gift_added is missing, so a result without the key
        // counts as no gift.
        boolean giftAdded = bundle.getBoolean("gift_added");
        this.fragment.onGiftFlowComplete(giftAdded);
    }

    /**
     * This failure path matches the catch in onResponse; the isAdded check comes first because
     * requireActivity throws once the fragment is detached.
     */
    @Override
    public void onErrorResponse(VolleyError requestError) {
        String cityId = DrugstoresMapFragment.currentCityId;
        Log.i("ExampleAppError", requestError.toString());
        DrugstoresMapFragment drugstoresMapFragment = this.fragment;
        drugstoresMapFragment.goBack();
        if (drugstoresMapFragment.isAdded()) {
            AppUtilsKt.openErrorRequestFragment(drugstoresMapFragment.requireActivity().getSupportFragmentManager(), new PharmacyListFragment(), "DrugstoresMainFragment");
        }
    }

    /**
     * The body arrives as a String. When handleApiResponseDefaults returns true, the cached list
     * and the map are left untouched and goBack is not called from this method.
     */
    @Override
    public void onResponse(Object obj) {
        boolean favorite;
        final DrugstoresMapFragment drugstoresMapFragment = this.fragment;
        String str = (String) obj;
        String cityId = DrugstoresMapFragment.currentCityId;
        try {
            FragmentActivity activity = drugstoresMapFragment.requireActivity();
            ArrayList drugstores = drugstoresMapFragment.cachedDrugstores;
            if (!AppUtilsKt.handleApiResponseDefaults(activity, str, 1, drugstoresMapFragment.isAdded(), 16)) {
                JSONArray jSONArray = new JSONArray(str);
                // The list is cleared before parsing, so a JSON error partway through leaves only
                // the items parsed so far, and the catch then opens the error screen.
                drugstores.clear();
                int i = 0;
                while (true) {
                    int length = jSONArray.length();
                    Double distance = null;
                    if (i >= length) {
                        break;
                    }
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Distance is computed only when both user coordinates are nonzero. For
                    // example, userLatitude 55.75 with userLongitude 0.0 gives a null distance for
                    // every drugstore.
                    if (drugstoresMapFragment.userLatitude != 0.0d && drugstoresMapFragment.userLongitude != 0.0d) {
                        Location location = new Location("point A");
                        Location location2 = new Location("point B");
                        // A missing lat or lng defaults to 0.0, so such a drugstore is measured
                        // from, and later placed at, 0.0 on that axis.
                        location.setLatitude(jSONObject.optDouble("lat", 0.0d));
                        location.setLongitude(jSONObject.optDouble("lng", 0.0d));
                        location2.setLatitude(drugstoresMapFragment.userLatitude);
                        location2.setLongitude(drugstoresMapFragment.userLongitude);
                        // Location.distanceTo returns metres as a float, which is boxed here as a
                        // Double.
                        distance = Double.valueOf(location2.distanceTo(location));
                    }
                    int id = jSONObject.optInt("id", 0);
                    AppUtilsKt.optIntOrNull(jSONObject, "townId");
                    String address = AppUtilsKt.optStringOrNull(jSONObject, "address");
                    String pureAddress = AppUtilsKt.optStringOrNull(jSONObject, "pureAddress");
                    String working = AppUtilsKt.optStringOrNull(jSONObject, "working");
                    String phones = AppUtilsKt.optStringOrNull(jSONObject, "phones");
                    double optDouble = jSONObject.optDouble("lat", 0.0d);
                    double optDouble2 = jSONObject.optDouble("lng", 0.0d);
                    // Only the value 1 marks a favourite; 0, any other number or a missing key all
                    // mean false.
                    if (jSONObject.optInt("favorite", 0) == 1) {
                        favorite = true;
                    } else {
                        favorite = false;
                    }
                    String label = AppUtilsKt.optStringOrNull(jSONObject, "label");
                    String labelColor = AppUtilsKt.optStringOrNull(jSONObject, "labelColor");
                    // optBoolean gives false when yandexExpressDelivery is absent; the fields the
                    // response does not carry are passed as null, 0 or false.
                    boolean optBoolean = jSONObject.optBoolean("yandexExpressDelivery");
                    drugstores.add(new Drugstore(id, address, pureAddress, working, phones, optDouble, optDouble2, distance, favorite, label, labelColor, null, null, 0, false, optBoolean, 126976));
                    i++;
                }
                // A new listener list replaces the previous one on every response. Each placemark
                // receives its listener only through a WeakReference, so this list is what keeps
                // the listeners reachable and tappable.
                drugstoresMapFragment.tapListeners = new ArrayList();
                int size = drugstores.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // The loop index is copied into a final local, so each listener reports its
                    // own position in cachedDrugstores; e.g. the third placemark calls
                    // onPlacemarkTap with 2.
                    final int index = i2;
                    MapObjectTapListener placemarkTapListener = new MapObjectTapListener() {
                        @Override
                        public boolean onMapObjectTap(MapObject mapObject, Point point) {
                            DrugstoresMapFragment drugstoresMapFragment2 = drugstoresMapFragment;
                            String currentCityId = DrugstoresMapFragment.currentCityId;
                            drugstoresMapFragment2.onPlacemarkTap(index, mapObject, point);
                            // Returning true marks the tap as handled by this placemark.
                            return true;
                        }
                    };
                    ArrayList listeners = drugstoresMapFragment.tapListeners;
                    // These Kotlin uninitialized-property errors are RuntimeExceptions, so the
                    // outer catch turns them into the error screen.
                    if (listeners == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tapListeners");
                        throw null;
                    }
                    listeners.add(placemarkTapListener);
                    ClusterizedPlacemarkCollection clusterizedPlacemarkCollection = drugstoresMapFragment.clusterizedCollection;
                    if (clusterizedPlacemarkCollection != null) {
                        // If the collection, image provider or marker style is unset, the first
                        // placemark aborts the loop and nothing gets clustered.
                        PlacemarkMapObject addPlacemark = clusterizedPlacemarkCollection.addPlacemark();
                        double latitude = ((Drugstore) drugstores.get(i2)).latitude;
                        double longitude = ((Drugstore) drugstores.get(i2)).longitude;
                        addPlacemark.setGeometry(new Point(latitude, longitude));
                        ImageProvider imageProvider = drugstoresMapFragment.markerImageProvider;
                        if (imageProvider != null) {
                            IconStyle iconStyle = drugstoresMapFragment.markerStyle;
                            if (iconStyle != null) {
                                addPlacemark.setIcon(imageProvider, iconStyle);
                                addPlacemark.addTapListener(new WeakReference(placemarkTapListener));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("markerStyle");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("markerImageProvider");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clusterizedCollection");
                        throw null;
                    }
                }
                // Clustering runs only after the loop, so every placemark from this response is
                // included.
                ClusterizedPlacemarkCollection clusterizedPlacemarkCollection2 = drugstoresMapFragment.clusterizedCollection;
                if (clusterizedPlacemarkCollection2 != null) {
                    clusterizedPlacemarkCollection2.clusterPlacemarks(45.0d, 14);
                    // A drugstore id stored statically before the data arrived is shown once and
                    // then cleared, so later responses do not reopen it.
                    Integer num = DrugstoresMapFragment.pendingDrugstoreId;
                    if (num != null) {
                        drugstoresMapFragment.showDrugstoreInfo(num, false);
                        DrugstoresMapFragment.pendingDrugstoreId = null;
                    }
                    drugstoresMapFragment.goBack();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clusterizedCollection");
                throw null;
            }
        } catch (Exception e) {
            // Catches JSON errors, cast failures and the uninitialized-property errors above
            // alike.
            Log.i("ExampleAppError", e.toString());
            drugstoresMapFragment.goBack();
            if (drugstoresMapFragment.isAdded()) {
                AppUtilsKt.openErrorRequestFragment(drugstoresMapFragment.requireActivity().getSupportFragmentManager(), new PharmacyListFragment(), "DrugstoresMainFragment");
            }
        }
    }

    /**
     * The Boolean result is unboxed but not used, so user location is enabled whatever it says; a
     * null result would throw NullPointerException on unboxing.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Boolean) obj).booleanValue();
        String cityId = DrugstoresMapFragment.currentCityId;
        this.fragment.enableUserLocation();
    }
}
