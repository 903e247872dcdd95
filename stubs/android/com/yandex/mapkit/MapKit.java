/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the MapKit instance. */
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {
    private int started;

    public void onStart() {
        started++;
    }

    public void onStop() {
        if (started > 0) started--;
    }

    public boolean isStarted() {
        return started > 0;
    }

    public UserLocationLayer createUserLocationLayer(MapWindow window) {
        return new UserLocationLayer(window.getMap(), window.getContext());
    }
}
