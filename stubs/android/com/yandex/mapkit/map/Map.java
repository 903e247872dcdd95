/* Stand-in for Yandex MapKit (map renderer, not served by the registry): camera, listeners and objects of one map. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import com.yandex.mapkit.logo.Logo;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Camera, listeners and objects of one map; positions on screen follow the Web Mercator projection. */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private CameraPosition position = new CameraPosition(new Point(55.751244, 37.618423), 10f, 0f, 0f);
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private final Logo logo = new Logo();
    private final CameraBounds cameraBounds = new CameraBounds();
    private final List<Object> cameraListeners = new ArrayList<>();
    private final List<Object> inputListeners = new ArrayList<>();
    private final List<Object> tapListeners = new ArrayList<>();
    private boolean rotateGesturesEnabled;
    final MapWindow window;

    Map(MapWindow window) {
        this.window = window;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void move(CameraPosition position) {
        move(position, null, null);
    }

    /**
     * The animation is ignored: the camera jumps at once and the callback runs before move
     * returns. MapKit animates over the animation's duration and calls back when the move ends.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        moveTo(position, CameraUpdateReason.APPLICATION);
        if (callback != null) callback.onMoveFinished(true);
    }

    void moveTo(CameraPosition next, CameraUpdateReason reason) {
        float zoom = Math.max(cameraBounds.getMinZoom(), Math.min(cameraBounds.getMaxZoom(), next.getZoom()));
        position = new CameraPosition(next.getTarget(), zoom, next.getAzimuth(), next.getTilt());
        reclusterAll();
        changed();
        // Each listener gets one call with finished true per move, unlike MapKit, which during a
        // gesture reports a series of positions with finished false before the last.
        for (Object listener : live(cameraListeners)) {
            ((CameraListener) listener).onCameraPositionChanged(this, position, reason, true);
        }
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public Logo getLogo() {
        return logo;
    }

    public CameraBounds getCameraBounds() {
        return cameraBounds;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    /**
     * Only stored, since nothing in this stub rotates the map, unlike MapKit, where the flag
     * allows or blocks the rotate gesture.
     */
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    /**
     * The listener is held strongly, while MapKit keeps only a weak reference to it, so a listener
     * with no other owner keeps firing here but can stop in MapKit.
     */
    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void addCameraListener(WeakReference<?> listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(Object listener) {
        cameraListeners.remove(listener);
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    public void addInputListener(WeakReference<?> listener) {
        inputListeners.add(listener);
    }

    public void removeInputListener(Object listener) {
        inputListeners.remove(listener);
    }

    public void addTapListener(GeoObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void addTapListener(WeakReference<?> listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(Object listener) {
        tapListeners.remove(listener);
    }

    /**
     * Azimuth and tilt are ignored, so the corners are those of an unrotated, untilted screen,
     * unlike MapKit, whose visible region follows both.
     */
    public VisibleRegion visibleRegion(CameraPosition at) {
        CameraPosition saved = position;
        position = at;
        int w = window.width, h = window.height;
        VisibleRegion region = new VisibleRegion(fromScreen(0, 0), fromScreen(w, 0), fromScreen(0, h), fromScreen(w, h));
        position = saved;
        return region;
    }

    private static List<Object> live(List<Object> listeners) {
        List<Object> out = new ArrayList<>();
        for (Object entry : listeners) {
            Object listener = entry instanceof WeakReference ? ((WeakReference<?>) entry).get() : entry;
            if (listener != null) out.add(listener);
        }
        return out;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, position.getZoom());
    }

    private double[] project(Point p) {
        double sin = Math.sin(Math.toRadians(p.getLatitude()));
        double x = (p.getLongitude() + 180.0) / 360.0;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[] {x * worldSize(), y * worldSize()};
    }

    double[] toScreen(Point p) {
        double[] c = project(position.getTarget());
        double[] q = project(p);
        return new double[] {q[0] - c[0] + window.width / 2.0, q[1] - c[1] + window.height / 2.0};
    }

    Point fromScreen(double sx, double sy) {
        double[] c = project(position.getTarget());
        double x = (c[0] + sx - window.width / 2.0) / worldSize();
        double y = (c[1] + sy - window.height / 2.0) / worldSize();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new Point(lat, x * 360.0 - 180.0);
    }

    /** Placemarks as drawn now: clusters stand for their members. */
    List<PlacemarkMapObject> shown() {
        List<PlacemarkMapObject> out = new ArrayList<>();
        mapObjects.collect(out);
        return out;
    }

    void changed() {
        window.invalidate();
    }

    /** A tap at a screen position: the nearest placemark within reach, else the input listeners. */
    void tap(float sx, float sy, boolean longTap) {
        Point point = fromScreen(sx, sy);
        if (!longTap) {
            List<PlacemarkMapObject> shown = shown();
            for (int i = shown.size() - 1; i >= 0; i--) {
                double[] p = toScreen(shown.get(i).getGeometry());
                if (Math.hypot(p[0] - sx, p[1] - sy) < 48 && shown.get(i).tap(point)) return;
            }
        }
        for (Object listener : live(inputListeners)) {
            if (longTap) ((InputListener) listener).onMapLongTap(this, point);
            else ((InputListener) listener).onMapTap(this, point);
        }
    }

    void reclusterAll() {
        for (MapObject child : mapObjects.children) {
            if (child instanceof ClusterizedPlacemarkCollection) ((ClusterizedPlacemarkCollection) child).recluster();
        }
    }
}
