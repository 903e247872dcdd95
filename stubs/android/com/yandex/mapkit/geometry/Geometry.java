/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a search area. */
package com.yandex.mapkit.geometry;

public class Geometry {
    private final Point point;

    private Geometry(Point point) {
        this.point = point;
    }

    public static Geometry fromPoint(Point point) {
        return new Geometry(point);
    }

    public Point getPoint() {
        return point;
    }
}
