/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a polygon of the visible area. */
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {
    private final List<Point> points;

    public Polygon(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
