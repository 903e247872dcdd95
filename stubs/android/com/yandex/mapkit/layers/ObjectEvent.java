/* Stand-in for Yandex MapKit (map renderer, not served by the registry): user location update event. */
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
