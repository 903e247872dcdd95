/* Stand-in for Yandex MapKit (map renderer, not served by the registry): kinds of suggestions. */
package com.yandex.mapkit.search;

public enum SuggestType {
    GEO(1);

    public final int value;

    SuggestType(int value) {
        this.value = value;
    }
}
