/* Stand-in for Yandex MapKit (map renderer, not served by the registry): logo position. */
package com.yandex.mapkit.logo;

public class Alignment {
    public final HorizontalAlignment horizontal;
    public final VerticalAlignment vertical;

    public Alignment(HorizontalAlignment horizontal, VerticalAlignment vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
