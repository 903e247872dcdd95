/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a search answer. */
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObjectCollection;

public class Response {
    private final GeoObjectCollection collection = new GeoObjectCollection();

    public GeoObjectCollection getCollection() {
        return collection;
    }
}
