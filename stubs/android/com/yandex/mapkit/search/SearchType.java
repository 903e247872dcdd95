/* Stand-in for Yandex MapKit (map renderer, not served by the registry): kinds of search results. */
package com.yandex.mapkit.search;

public enum SearchType {
    NONE(0), GEO(1), BIZ(2);

    public final int value;

    SearchType(int value) {
        this.value = value;
    }
}
