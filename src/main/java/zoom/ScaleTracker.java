package zoom;
import kotlin.jvm.internal.Intrinsics;

import app.core.DispatchTask;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewConfiguration;


/**
 * Tracks the spans and double-tap focus of a zoom gesture and computes the scale factor.
 */
public final class ScaleTracker {
    public final DispatchTask listener;
    public final boolean enabled;
    public final boolean active;
    public boolean growing;
    public int state;
    public float focusX;
    public float focusY;
    public float lastSpan;
    public float span;
    public float startSpan;
    public boolean scaling;
    public final int touchSlop;
    public final GestureDetector gestureDetector;

    public ScaleTracker(Context context, DispatchTask listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        this.enabled = true;
        this.active = true;
        // Doubled system touch slop. While gesturing, a start span within it always yields a
        // factor of 1.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        this.gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    /**
     * Computes a scale factor from the current and start spans. While gesturing, half of the
     * relative change is applied around 1, and a start span within the touch slop gives 1.
     *
     * @return multiplicative scale factor for the current gesture.
     */
    public final float scaleFactor() {
        if (isGesturing()) {
            // Zoom-in means the span moved against the recorded growing direction.
            boolean isZoomIn = (growing && span < startSpan) || (!growing && span > startSpan);
            // Example: startSpan 200 and span 300 give |1 - 1.5| * 0.5 = 0.25, so 1.25 or 0.75. A
            // zero startSpan gives NaN here, but the slop check below returns 1 first.
            float factor = Math.abs(1 - (span / startSpan)) * 0.5f;
            if (startSpan <= touchSlop) {
                return 1;
            }
            return isZoomIn ? (1 + factor) : (1 - factor);
        } else {
            // Outside a gesture this is the plain span ratio. A non-positive start span returns 1
            // instead of dividing.
            return startSpan > 0
                ? (span / startSpan)
                : 1;
        }
    }

    /**
     * @return true when the tracker is in a gesture state.
     */
    public final boolean isGesturing() {
        return state != 0;
    }
}
