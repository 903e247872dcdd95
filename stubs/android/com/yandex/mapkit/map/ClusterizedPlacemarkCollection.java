/* Stand-in for Yandex MapKit (map renderer, not served by the registry): placemarks grouped into clusters. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

/** Placemarks closer than the radius (in pixels) on screen are drawn as one cluster below minZoom. */
public class ClusterizedPlacemarkCollection extends MapObjectCollection {
    private final ClusterListener listener;
    private final List<Cluster> clusters = new ArrayList<>();
    private double radius = -1;
    private int minZoom;

    ClusterizedPlacemarkCollection(Map map, ClusterListener listener) {
        super(map);
        this.listener = listener;
    }

    public void clusterPlacemarks(double radius, int minZoom) {
        this.radius = radius;
        this.minZoom = minZoom;
        recluster();
    }

    void recluster() {
        clusters.clear();
        if (radius < 0 || map.getCameraPosition().getZoom() >= minZoom) return;
        List<PlacemarkMapObject> left = new ArrayList<>();
        super.collect(left);
        while (!left.isEmpty()) {
            PlacemarkMapObject first = left.remove(0);
            double[] p = map.toScreen(first.getGeometry());
            List<PlacemarkMapObject> group = new ArrayList<>();
            group.add(first);
            for (int i = left.size() - 1; i >= 0; i--) {
                double[] q = map.toScreen(left.get(i).getGeometry());
                if (Math.hypot(p[0] - q[0], p[1] - q[1]) < radius) group.add(left.remove(i));
            }
            if (group.size() < 2) continue;
            double lat = 0, lng = 0;
            for (PlacemarkMapObject m : group) {
                lat += m.getGeometry().getLatitude() / group.size();
                lng += m.getGeometry().getLongitude() / group.size();
            }
            PlacemarkMapObject appearance = new PlacemarkMapObject(map);
            appearance.setGeometry(new Point(lat, lng));
            Cluster cluster = new Cluster(appearance, group);
            clusters.add(cluster);
            if (listener != null) listener.onClusterAdded(cluster);
        }
    }

    @Override
    void collect(List<PlacemarkMapObject> out) {
        List<PlacemarkMapObject> all = new ArrayList<>();
        super.collect(all);
        for (Cluster cluster : clusters) {
            all.removeAll(cluster.getPlacemarks());
            all.add(cluster.getAppearance());
        }
        out.addAll(all);
    }
}
