/*
 * Opens the detail card for a tapped map marker and centres the camera on it. Each listener is
 * built with a marker's list index and a mode. Mode 0 reads the shared
 * DrugstoreMapFragment.drugstores list, and any other mode reads the fragment's workshops list.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

import java.util.ArrayList;

import app.callbacks2.DrugStoreItem;
import app.model.PharmacyItem;


public final class MapMarkerTapListener implements MapObjectTapListener {
    public final int mode;
    public final DrugstoreMapFragment fragment;
    /**
     * The index is fixed when the listener is built, so it must still be valid in the list when
     * the tap arrives; otherwise get throws IndexOutOfBoundsException.
     */
    public final int index;

    public MapMarkerTapListener(DrugstoreMapFragment fragment, int index, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final boolean onMapObjectTap(MapObject object, Point point) {
        int index = this.index;
        switch (mode) {
            case 0:
                Double pendingLatitude = DrugstoreMapFragment.pendingLatitude;
                DrugstoreMapFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(object, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(point, "<anonymous parameter 1>");
                // A drugstore's id is already a String; its card is shown first, and then the
                // camera moves to the stored latitude and longitude, with the three trailing nulls
                // passed as given.
                DrugstoreMapFragment.showDrugstoreCard(fragment, ((PharmacyItem) DrugstoreMapFragment.drugstores.get(index)).id);
                fragment.moveCamera(((PharmacyItem) DrugstoreMapFragment.drugstores.get(index)).latitude, ((PharmacyItem) DrugstoreMapFragment.drugstores.get(index)).longitude, null, null, null);
                // Returning true marks the tap as handled by this listener.
                return true;
            default:
                Double pendingLatitude2 = DrugstoreMapFragment.pendingLatitude;
                DrugstoreMapFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(object, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(point, "<anonymous parameter 1>");
                ArrayList workshopList = fragment2.workshops;
                // Workshop ids go through String.valueOf before the card is shown, and the camera
                // then moves to that workshop's coordinates.
                fragment2.showWorkshopCard(String.valueOf(((DrugStoreItem) workshopList.get(index)).id));
                fragment2.moveCamera(((DrugStoreItem) workshopList.get(index)).latitude, ((DrugStoreItem) workshopList.get(index)).longitude, null, null, null);
                return true;
        }
    }
}
