/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a placemark. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry = new Point(0, 0);
    /**
     * Only stored: this stub's MapView draws each placemark as a dot, where MapKit draws its icon.
     */
    private ImageProvider icon;
    private IconStyle style;
    private ViewProvider view;

    PlacemarkMapObject(Map map) {
        super(map);
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
        map.changed();
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
        map.changed();
    }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.style = style;
        setIcon(icon);
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setView(ViewProvider view) {
        this.view = view;
        map.changed();
    }

    public ViewProvider getView() {
        return view;
    }
}
