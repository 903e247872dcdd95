/* Stand-in for Yandex MapKit (map renderer, not served by the registry): taps on a placemark. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
