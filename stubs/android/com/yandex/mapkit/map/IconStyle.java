/* Stand-in for Yandex MapKit (map renderer, not served by the registry): placemark icon style. */
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor = new PointF(0.5f, 0.5f);

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
