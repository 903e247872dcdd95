/*
 * Turns a tap on one map placemark into opening the card of the drugstore at the same position in
 * DrugstoresMapFragment's static list.
 */
package unnamed;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

/** Tap on a drugstore placemark of the map: opens that drugstore's card (kind 0). */
public final class PlacemarkTapListener implements MapObjectTapListener {
    public final DrugstoresMapFragment fragment;
    /**
     * Position in drugstoreList, fixed when the listener is made.
     */
    public final int index;
    public final int kind;

    public PlacemarkTapListener(DrugstoresMapFragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        // If the static list has shrunk since the placemark was made, the tap is reported as not
        // handled and nothing opens.
        if (index >= DrugstoresMapFragment.drugstoreList.size()) {
            return false;
        }
        fragment.showDrugstoreInfo(DrugstoresMapFragment.drugstoreList.get(index).id, true);
        return true;
    }
}
