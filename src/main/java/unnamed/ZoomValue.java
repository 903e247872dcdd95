/*
 * Immutable value holding a zoom ratio, its bounds, the active intrinsic ratio and an optional
 * linear zoom, with value-based equals, hashCode and toString. Changes are made by copying:
 * withActiveIntrinsicZoomRatio returns a new instance with only that field replaced.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomValue {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;
    public final float activeIntrinsicZoomRatio;
    /**
     * Nullable; the three-argument constructor leaves it null.
     */
    public final Float linearZoom;

    public ZoomValue(float f, float f2, float f3, float f4, Float f5) {
        this.zoomRatio = f;
        this.minZoomRatio = f2;
        this.maxZoomRatio = f3;
        this.activeIntrinsicZoomRatio = f4;
        this.linearZoom = f5;
    }

    public static ZoomValue withActiveIntrinsicZoomRatio(ZoomValue zoomValue, float f) {
        return new ZoomValue(zoomValue.zoomRatio, zoomValue.minZoomRatio, zoomValue.maxZoomRatio, f, zoomValue.linearZoom);
    }

    public final float getActiveIntrinsicZoomRatio() {
        return this.activeIntrinsicZoomRatio;
    }

    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomValue)) {
            return false;
        }
        ZoomValue zoomValue = (ZoomValue) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which matches Float.hashCode.
        if (Float.compare(this.zoomRatio, zoomValue.zoomRatio) != 0) {
            return false;
        }
        if (Float.compare(this.minZoomRatio, zoomValue.minZoomRatio) != 0) {
            return false;
        }
        if (Float.compare(this.maxZoomRatio, zoomValue.maxZoomRatio) != 0) {
            return false;
        }
        if (Float.compare(this.activeIntrinsicZoomRatio, zoomValue.activeIntrinsicZoomRatio) != 0) {
            return false;
        }
        // areEqual accepts nulls, so two absent linear zooms are equal.
        return Intrinsics.areEqual(this.linearZoom, zoomValue.linearZoom);
    }

    public final int hashCode() {
        // A 31-multiplier fold in declaration order: with field hashes h1 to h4 and a null
        // linearZoom, the result is (((h1*31+h2)*31+h3)*31+h4)*31.
        int iHashCode = (Float.hashCode(this.activeIntrinsicZoomRatio) + ((Float.hashCode(this.maxZoomRatio) + ((Float.hashCode(this.minZoomRatio) + (Float.hashCode(this.zoomRatio) * 31)) * 31)) * 31)) * 31;
        Float f = this.linearZoom;
        return iHashCode + (f == null ? 0 : f.hashCode());
    }

    public final String toString() {
        return "ZoomValue(zoomRatio=" + this.zoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", activeIntrinsicZoomRatio=" + this.activeIntrinsicZoomRatio + ", linearZoom=" + this.linearZoom + ")";
    }

    /**
     * Defaults the active intrinsic ratio to 1.0f with no linear zoom, e.g. ZoomValue(2f, 1f, 8f)
     * equals ZoomValue(2f, 1f, 8f, 1.0f, null).
     */
    public ZoomValue(float f, float f2, float f3) {
        this(f, f2, f3, 1.0f, null);
    }
}
