/* Stand-in for Yandex MapKit (map renderer, not served by the registry): suggestion options (the kinds asked for). */
package com.yandex.mapkit.search;

public class SuggestOptions {
    int suggestTypes = SuggestType.GEO.value;

    public SuggestOptions setSuggestTypes(int suggestTypes) {
        this.suggestTypes = suggestTypes;
        return this;
    }
}
