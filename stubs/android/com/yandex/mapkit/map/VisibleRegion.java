/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the corners of the visible area. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class VisibleRegion {
    public final Point topLeft;
    public final Point topRight;
    public final Point bottomLeft;
    public final Point bottomRight;

    public VisibleRegion(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
