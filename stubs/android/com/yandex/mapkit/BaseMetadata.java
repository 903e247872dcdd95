/* Stand-in for Yandex MapKit (map renderer, not served by the registry): metadata of a geo object. */
package com.yandex.mapkit;

public interface BaseMetadata {
}
