/* Stand-in for Yandex MapKit (map renderer, not served by the registry): zoom limits. */
package com.yandex.mapkit.map;

public class CameraBounds {
    public float getMinZoom() {
        return 0f;
    }

    public float getMaxZoom() {
        return 21f;
    }
}
