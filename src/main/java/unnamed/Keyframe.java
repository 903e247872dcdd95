/*
 * Holds one animation segment: start and end values, the frames they span and up to three
 * interpolators, and turns those frames into progress fractions of the owning composition's frame
 * range. Progress values are computed lazily and cached in fields that start at Float.MIN_VALUE,
 * which doubles as the not-yet-computed marker. Keyframes built without a composition, such as
 * static or point-pair ones, always report progress 0 to 1 and never touch the cache.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public float cachedEndProgress;
    public int cachedEndValueInt;
    public float cachedStartProgress;
    public float cachedStartValue;
    public float cachedEndValue;
    public int cachedStartValueInt;
    public final Composition composition;
    public Object endValue;
    /**
     * Nullable; a null end frame makes getEndProgress report 1, so the segment runs to the end of
     * the composition.
     */
    public Float endFrame;
    public final Interpolator interpolator;
    public PointF endPoint;
    public PointF startPoint;
    public final float startFrame;
    public final Object startValue;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;

    public Keyframe(Composition composition, Object obj, Object obj2, Interpolator interpolator, float f, Float f2) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Builds a static keyframe whose start and end value are the same object, spanning the widest
     * float frame range with no composition or interpolator.
     */
    public Keyframe(Object obj) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = obj;
        this.endValue = obj;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Uses separate X and Y interpolators and leaves endFrame null, so end progress is 1 whenever
     * a composition is set.
     */
    public Keyframe(Composition composition, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, float f) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = null;
        this.interpolatorX = interpolator;
        this.interpolatorY = interpolator2;
        this.startFrame = f;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = interpolator;
        this.interpolatorX = interpolator2;
        this.interpolatorY = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Pairs two point values without a composition, so progress is fixed at 0 to 1 regardless of
     * the frames.
     */
    public Keyframe(PointValue pointValue, PointValue pointValue2) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = pointValue;
        this.endValue = pointValue2;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * End progress is the start progress plus the segment length as a share of the composition
     * range. Example: composition frames 0 to 100, startFrame 25 and endFrame 50 give 0.25 +
     * 25/100 = 0.5. A zero-length composition range divides by zero and yields an infinite or NaN
     * result rather than an exception.
     */
    public final float getEndProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        float f = this.cachedEndProgress;
        // A cached result is reused; a computed value equal to Float.MIN_VALUE would be recomputed
        // on every call since it matches the marker.
        if (f != Float.MIN_VALUE) {
            return f;
        }
        if (this.endFrame == null) {
            this.cachedEndProgress = 1.0f;
            return 1.0f;
        }
        float startProgress = (float) (getStartProgress() + ((double) (this.endFrame.floatValue() - this.startFrame)) / (composition.endFrame - composition.startFrame));
        this.cachedEndProgress = startProgress;
        return startProgress;
    }

    /**
     * Maps startFrame linearly onto the composition range: with frames 0 to 100, startFrame 25
     * gives 0.25, and a startFrame before the composition start gives a negative fraction.
     */
    public final float getStartProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        float f = this.cachedStartProgress;
        if (f != Float.MIN_VALUE) {
            return f;
        }
        float f2 = composition.startFrame;
        float startFrame = (this.startFrame - f2) / (composition.endFrame - f2);
        this.cachedStartProgress = startFrame;
        return startFrame;
    }

    /**
     * True only when none of the single, X or Y interpolators is set.
     */
    public final boolean hasNoInterpolators() {
        if (this.interpolator == null && this.interpolatorX == null && this.interpolatorY == null) {
            return true;
        }
        return false;
    }

    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
