/* Stand-in for Yandex MapKit (map renderer, not served by the registry): camera listener. */
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition position, CameraUpdateReason reason, boolean finished);
}
