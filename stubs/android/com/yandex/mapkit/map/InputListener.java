/* Stand-in for Yandex MapKit (map renderer, not served by the registry): taps on the map itself. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
