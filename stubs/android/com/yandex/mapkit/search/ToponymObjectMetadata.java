/* Stand-in for Yandex MapKit (map renderer, not served by the registry): address data of a search result. */
package com.yandex.mapkit.search;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.geometry.Point;

public class ToponymObjectMetadata implements BaseMetadata {
    private final Address address;
    private final Point balloonPoint;

    public ToponymObjectMetadata(Address address, Point balloonPoint) {
        this.address = address;
        this.balloonPoint = balloonPoint;
    }

    public Address getAddress() {
        return address;
    }

    public Point getBalloonPoint() {
        return balloonPoint;
    }
}
