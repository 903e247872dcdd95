/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a collection of map objects. */
package com.yandex.mapkit.map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map) {
        super(map);
    }

    public PlacemarkMapObject addPlacemark() {
        PlacemarkMapObject placemark = new PlacemarkMapObject(map);
        children.add(placemark);
        return placemark;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(map, listener);
        children.add(collection);
        return collection;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(WeakReference<? extends ClusterListener> listener) {
        return addClusterizedPlacemarkCollection(listener.get());
    }

    public void clear() {
        children.clear();
        map.changed();
    }

    /** The placemarks shown one by one, and the cluster appearances, in drawing order. */
    void collect(List<PlacemarkMapObject> out) {
        for (MapObject child : children) {
            if (child instanceof MapObjectCollection) ((MapObjectCollection) child).collect(out);
            else out.add((PlacemarkMapObject) child);
        }
    }
}
