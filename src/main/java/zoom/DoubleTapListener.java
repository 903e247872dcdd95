package zoom;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;


/**
 * Gesture detector listener used by {@link ScaleTracker} to track double taps.
 */
public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ScaleTracker tracker;

    public DoubleTapListener(ScaleTracker tracker) {
        super();
        this.tracker = tracker;
    }

    /**
     * Records the tap location and switches the tracker into the double-tap state.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        tracker.focusX = e.getX();
        tracker.focusY = e.getY();
        // Any non-zero state makes ScaleTracker.isGesturing true. That switches scaleFactor to its
        // halved formula, which is measured from this tap's start span.
        tracker.state = 1;
        return true;
    }
}
