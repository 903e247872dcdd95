/*
 * Turns a server list of drugstores into map markers and reports failures, working entirely on the
 * DrugstoreMapFragment it is given. onResponse parses the JSON array into the owner's workshops
 * list. It then adds one clusterized placemark with its own tap listener per list entry, clusters
 * them, opens any pending selection and hides the loader. The owner's clusterizedCollection,
 * markerImageProvider and markerStyle must be set before a response arrives; an unset one throws
 * inside the try and ends in the same error screen as bad JSON. onActivityResult picks between two
 * owner actions from a Boolean result.
 */
package app.catalog;

import unnamed.LoadingIndicator;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import app.callbacks2.DrugStoreItem;
import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.R;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DrugStoreMapCallback implements Response.Listener, Response.ErrorListener, ActivityResultCallback<Boolean> {

    // Selects which request this callback serves.
    public final int kind;

    /**
     * Fragment whose lists, map objects, coordinates, loader and login status all three callbacks
     * read and write.
     */
    public final DrugstoreMapFragment owner;

    /**
     * kind only affects onErrorResponse. There, 1 opens the error screen, 2 shows a toast only
     * when an activity is attached, and any other value toasts unconditionally; onResponse and
     * onActivityResult ignore it.
     */
    public DrugStoreMapCallback(DrugstoreMapFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean bit) {
        // Unboxing here throws NullPointerException for a null result; true calls
        // enableUserLocation and false calls applyPendingCamera.
        boolean isLoading = (Boolean) bit;
        final DrugstoreMapFragment this$0 = this.owner;
        if (isLoading) this$0.enableUserLocation(); else this$0.applyPendingCamera();
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        final DrugstoreMapFragment this$0 = this.owner;
        try {
            // A true result from handleApiError stops this reply before parsing, so the workshops
            // list and map are left as they were.
            if (AppUtilsKt.handleApiError(this$0.requireActivity(), response, 1)) {
                return;
            }
            JSONArray workshopsData = new JSONArray(response);
            ArrayList list = this$0.workshops;

            // Cleared first so a repeated response replaces the list instead of appending to it;
            // the placemark indices below depend on these list positions.
            list.clear();
            for (int i = 0; i < workshopsData.length(); i++) {

                JSONObject itemObject = workshopsData.getJSONObject(i);
                Double d2 = null;
                // Distance is computed only when both stored user coordinates are non-zero,
                // otherwise d2 stays null. Location.distanceTo returns metres as a float, boxed
                // here into a Double.
                if (this$0.userLatitude != 0.0 && this$0.userLongitude != 0.0) {
                    Location locationA = new Location("point A");
                    Location locationB = new Location("point B");
                    locationA.setLatitude(itemObject.getDouble("lat"));
                    locationA.setLongitude(itemObject.getDouble("lng"));
                    locationB.setLatitude(this$0.userLatitude);
                    locationB.setLongitude(this$0.userLongitude);
                    d2 = Double.valueOf(locationB.distanceTo(locationA));
                }
                // getDouble and getString throw JSONException for a missing key, which abandons
                // the whole list and goes to the catch below.
                double lat = itemObject.getDouble("lat");
                double lng = itemObject.getDouble("lng");
                String address = itemObject.getString("address");
                String working = itemObject.getString("working");
                String id = itemObject.getString("id");
                String phone = itemObject.getString("phones");
                // Favorite is true only for the string "1"; a missing key, "0" or any other value
                // gives false.
                boolean fav = itemObject.has("favorite") && !Intrinsics.areEqual(itemObject.getString("favorite"), "0") && Intrinsics.areEqual(itemObject.getString("favorite"), "1");
                String label = itemObject.getString("label");
                String labelColor = itemObject.getString("labelColor");
                list.add(new DrugStoreItem(lat, lng, address, working, id, phone, d2, fav, label,labelColor));
            }
            // A fresh listener list is built for each response; MapMarkerTapListener receives
            // index i, so a tap on placemark i refers to workshops.get(i).
            this$0.tapListeners = new ArrayList();
            int st = list.size();
            for (int i = 0; i < st; i++) {
                MapMarkerTapListener listener = new MapMarkerTapListener(this$0,i,1);
                ArrayList arrayList = this$0.tapListeners;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tapListeners");
                    throw null;
                }
                arrayList.add(listener);
                ClusterizedPlacemarkCollection clusterizedPlacemarkCollection = this$0.clusterizedCollection;
                if (clusterizedPlacemarkCollection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clusterizedCollection");
                    throw null;
                }
                // Each placemark sits at its item's coordinates and uses the shared marker icon
                // and style.
                PlacemarkMapObject placemark = clusterizedPlacemarkCollection.addPlacemark();
                double lat = ((DrugStoreItem) list.get(i)).latitude;
                double lng = ((DrugStoreItem) list.get(i)).longitude;
                placemark.setGeometry(new Point(lat,lng));
                ImageProvider imageProvider = this$0.markerImageProvider;
                if (imageProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerImageProvider");
                    throw null;
                }
                IconStyle iconStyle = this$0.markerStyle;
                if (iconStyle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerStyle");
                    throw null;
                }
                placemark.setIcon(imageProvider,iconStyle);
                placemark.addTapListener(listener);
            }
            ClusterizedPlacemarkCollection clusterizedPlacemarkCollection2 = this$0.clusterizedCollection;
            if (clusterizedPlacemarkCollection2 != null) {
                // MapKit's clusterPlacemarks takes a cluster radius (45) and a minimum zoom (14);
                // the placemarks added above are grouped only by this call.
                clusterizedPlacemarkCollection2.clusterPlacemarks(45.0, 14);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clusterizedCollection");
                throw null;
            }
            // A static id set elsewhere opens that drugstore's card once the markers exist, then
            // is cleared so the card opens only once.
            String str2 = DrugstoreMapFragment.pendingSelectedId;
            if (str2 != null) {
                this$0.showWorkshopCard(str2);
                DrugstoreMapFragment.pendingSelectedId = null;
            }
            LoadingIndicator requestHolder = this$0.activeRequest;
            if (requestHolder != null) {
                requestHolder.hide();
            }
        } catch (Exception error) {
            // Parse errors and unset owner fields both land here; the loader is hidden before the
            // error screen replaces the content.
            Log.i("ShopError 1", error.toString());
            LoadingIndicator requestHolder2 = this$0.activeRequest;
            if (requestHolder2 != null) {
                requestHolder2.hide();
            }
            // The error screen goes into the activity's container (the map sits in a parent
            // fragment's), the first start's one while loginStatus is not "false".
            if (this$0.isAdded()) {
                AppUtilsKt.showErrorFragment(this$0.requireActivity().getSupportFragmentManager(), new PharmacyChooseFragment(), "DrugStoreMain", this$0.loginStatus);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyError error2 = error;
        DrugstoreMapFragment this$0 = this.owner;
        switch (kind) {
            case 1: {
                // Same handling as a failure inside onResponse.
                Log.i("ShopError 2", error2.toString());
                LoadingIndicator requestHolder = this$0.activeRequest;
                if (requestHolder != null) {
                    requestHolder.hide();
                }
                if (this$0.isAdded()) {
                    AppUtilsKt.showErrorFragment(this$0.requireActivity().getSupportFragmentManager(), new PharmacyChooseFragment(), "DrugStoreMain", this$0.loginStatus);
                }
                return;
            }
            case 2: {
                Log.i("ShopError", error2.toString());
                LoadingIndicator requestHolder = this$0.activeRequest;
                if (requestHolder != null) {
                    requestHolder.hide();
                }
                // Toasts only while attached to an activity; the default branch below shows the
                // toast without that check.
                if (this$0.getActivity() != null) {
                    Toast.makeText(this$0.getContext(), R.string.error_message, 1).show();
                }
                return;
            }
            default: {
                Log.i("ShopError", error2.toString());
                LoadingIndicator requestHolder = this$0.activeRequest;
                if (requestHolder != null) {
                    requestHolder.hide();
                }
                Toast.makeText(this$0.getContext(), R.string.error_message, 1).show();
                return;
            }
        }
    }

}
