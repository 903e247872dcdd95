package zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import x8.g_2;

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
        g_2.g(e, "e");
        tracker.focusX = e.getX();
        tracker.focusY = e.getY();
        // Any non-zero state makes ScaleTracker.isGesturing true. That switches scaleFactor to its
        // halved formula, which is measured from this tap's start span.
        tracker.state = 1;
        return true;
    }
}
