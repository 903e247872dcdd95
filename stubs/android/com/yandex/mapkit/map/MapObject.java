/* Stand-in for Yandex MapKit (map renderer, not served by the registry): any object on the map. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MapObject {
    final Map map;
    private Object userData;
    private final List<Object> tapListeners = new ArrayList<>();

    MapObject(Map map) {
        this.map = map;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    /** The SDK keeps only weak references to tap listeners; the callers hold the listeners. */
    public void addTapListener(WeakReference<? extends MapObjectTapListener> listener) {
        tapListeners.add(listener);
    }

    boolean tap(Point point) {
        for (Object entry : new ArrayList<>(tapListeners)) {
            Object listener = entry instanceof WeakReference ? ((WeakReference<?>) entry).get() : entry;
            if (listener != null && ((MapObjectTapListener) listener).onMapObjectTap(this, point)) return true;
        }
        return false;
    }
}
