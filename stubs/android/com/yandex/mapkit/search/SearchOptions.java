/* Stand-in for Yandex MapKit (map renderer, not served by the registry): search options. */
package com.yandex.mapkit.search;

public class SearchOptions {
    int searchTypes = SearchType.GEO.value;
    int resultPageSize = 10;

    public SearchOptions setSearchTypes(int searchTypes) {
        this.searchTypes = searchTypes;
        return this;
    }

    public SearchOptions setResultPageSize(Integer resultPageSize) {
        this.resultPageSize = resultPageSize == null ? 10 : resultPageSize;
        return this;
    }
}
