/* Stand-in for Yandex MapKit (map renderer, not served by the registry): tap listener of the map. */
package com.yandex.mapkit.layers;

public interface GeoObjectTapListener {
    boolean onObjectTap(GeoObjectTapEvent event);
}
