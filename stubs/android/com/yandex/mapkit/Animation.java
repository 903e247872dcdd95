/* Stand-in for Yandex MapKit (map renderer, not served by the registry): camera move animation. */
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH, LINEAR }

    public final Type type;
    public final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
