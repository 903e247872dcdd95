/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the map logo (not drawn). */
package com.yandex.mapkit.logo;

public class Logo {
    private Alignment alignment;

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public Alignment getAlignment() {
        return alignment;
    }
}
