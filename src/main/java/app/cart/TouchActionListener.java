/*
 * Implements a touch listener that never consumes a touch: every branch returns false, so the view
 * still gets its normal handling. Kinds 0 to 4 clear focus on a fragment when a finger goes down,
 * each reaching that fragment through a different owner chain. Any other kind passes finger-up
 * events to a TapTracker and keeps its timing fields current.
 */
package app.cart;

import android.view.MotionEvent;
import android.view.View;

import app.catalog.FragmentHolder;
import app.catalog.MultiCallback;
import app.catalog.SearchFragment2;
import app.notification.NotificationParams;
import gesture.TapTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TouchActionListener implements View.OnTouchListener {

    public final int kind;
    public final Object owner;

    public TouchActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                MultiTypeCartAdapter adapters = (MultiTypeCartAdapter) this.owner;
                int action = motionEvent.getAction();
                Intrinsics.checkNotNullParameter(adapters, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN, so focus is cleared on press, before any
                // click is delivered.
                if (action == 0) {
                    ((FragmentHolder) adapters.owner).fragment.clearFocusIfNeeded();
                    return false;
                }
                return false;
            case 1:
                MultiTypeCartAdapter touchAdapter = (MultiTypeCartAdapter) this.owner;
                int action1 = motionEvent.getAction();
                Intrinsics.checkNotNullParameter(touchAdapter, "this$0");
                if (action1 == 0) {
                    ((FragmentHolder) touchAdapter.owner).fragment.clearFocusIfNeeded();
                    break;
                }
                break;
            // Kinds 2 and 3 reach a SearchFragment2 through the owner's payload or owner field
            // instead of a FragmentHolder.
            case 2:
                MultiTypeCartAdapter paramsAdapter = (MultiTypeCartAdapter) this.owner;
                int action2 = motionEvent.getAction();
                Intrinsics.checkNotNullParameter(paramsAdapter, "this$0");
                if (action2 == 0) {
                    ((SearchFragment2) ((NotificationParams) paramsAdapter.owner).payload).clearFocusIfNeeded();
                    break;
                }
                break;
            case 3:
                MultiTypeCartAdapter callbackAdapter = (MultiTypeCartAdapter) this.owner;
                int action3 = motionEvent.getAction();
                Intrinsics.checkNotNullParameter(callbackAdapter, "this$0");
                if (action3 == 0) {
                    ((SearchFragment2) ((MultiCallback) callbackAdapter.owner).owner).clearFocusIfNeeded();
                }
                break;
            case 4:
                SearchFragment2 searchFragment2 = (SearchFragment2) this.owner;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                if (motionEvent.getAction() == 0) {
                    searchFragment2.clearFocusIfNeeded();
                    break;
                }
                break;
            default:
                TapTracker doubleTapWatcher = (TapTracker) this.owner;
                // Action 1 is MotionEvent.ACTION_UP.
                if (motionEvent.getAction() == 1) {
                    // taps further apart than 300 ms do not count as a repeated tap
                    long elapsed = System.currentTimeMillis() - doubleTapWatcher.lastTime;
                    int outside;
                    // Example: a last tap at 1000 ms and this one at 1250 gives a gap of 250,
                    // inside the window, so pending keeps its value from the previous tap. At 1400
                    // the gap is 400, and pending is cleared before handleTap. A negative gap,
                    // from a clock set back, also counts as outside.
                    if (elapsed >= 0 && elapsed <= 300) {
                        outside = 0;
                    } else {
                        outside = 1;
                    }
                    if (outside != 0) {
                        doubleTapWatcher.pending = false;
                    }
                    doubleTapWatcher.handleTap();
                    // pending and lastTime are set after handleTap, so the next tap is measured
                    // against this one, from the moment its handling finished.
                    doubleTapWatcher.pending = true;
                    doubleTapWatcher.lastTime = System.currentTimeMillis();
                    return false;
                }
                break;
        }
        return false;
    }
}
