/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the list of search results. */
package com.yandex.mapkit;

import java.util.ArrayList;
import java.util.List;

public class GeoObjectCollection {
    public static class Item {
        private final GeoObject obj;

        public Item(GeoObject obj) {
            this.obj = obj;
        }

        public GeoObject getObj() {
            return obj;
        }
    }

    private final List<Item> children = new ArrayList<>();

    public List<Item> getChildren() {
        return children;
    }
}
