/* Stand-in for Yandex MapKit (map renderer, not served by the registry): told of each cluster made. */
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
