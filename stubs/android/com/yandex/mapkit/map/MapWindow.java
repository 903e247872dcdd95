/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the window a map is drawn in. */
package com.yandex.mapkit.map;

import android.view.View;

public class MapWindow {
    private final View view;
    private final Map map;
    int width;
    int height;

    public MapWindow(View view) {
        this.view = view;
        this.map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    public android.content.Context getContext() {
        return view.getContext();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void invalidate() {
        view.invalidate();
    }

    /** Drawing order of the placemarks shown now, with their screen positions. */
    public java.util.List<PlacemarkMapObject> shownPlacemarks() {
        return map.shown();
    }

    public double[] toScreen(com.yandex.mapkit.geometry.Point point) {
        return map.toScreen(point);
    }

    public void tap(float x, float y, boolean longTap) {
        map.tap(x, y, longTap);
    }

    /** Drags the camera by a screen offset, as a pan gesture does. */
    public void pan(float dx, float dy) {
        CameraPosition p = map.getCameraPosition();
        map.moveTo(new CameraPosition(map.fromScreen(width / 2.0 - dx, height / 2.0 - dy), p.getZoom(), p.getAzimuth(), p.getTilt()),
                CameraUpdateReason.GESTURES);
    }
}
