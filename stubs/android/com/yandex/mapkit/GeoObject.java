/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a search result. */
package com.yandex.mapkit;

import com.yandex.runtime.TypeDictionary;

public class GeoObject {
    private final String name;
    private final TypeDictionary<BaseMetadata> metadata = new TypeDictionary<>();

    public GeoObject(String name, BaseMetadata... items) {
        this.name = name;
        for (BaseMetadata item : items) metadata.add(item);
    }

    public String getName() {
        return name;
    }

    public TypeDictionary<BaseMetadata> getMetadataContainer() {
        return metadata;
    }
}
