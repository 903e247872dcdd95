/* Stand-in for Yandex MapKit (map renderer, not served by the registry): visible area as a polygon. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;
import java.util.Arrays;

public final class VisibleRegionUtils {
    private VisibleRegionUtils() {
    }

    public static Polygon toPolygon(VisibleRegion region) {
        return new Polygon(Arrays.asList(region.topLeft, region.topRight, region.bottomRight, region.bottomLeft));
    }
}
