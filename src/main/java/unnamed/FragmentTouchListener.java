/*
 * Touch listener that clears the PromocodesFragment's search focus, either only on touch-down
 * (mode 0) or on every event (any other mode), and never consumes the event.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchListener implements View.OnTouchListener {

    public final PromocodesFragment fragment;

    public final int mode;

    public FragmentTouchListener(final PromocodesFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                PromocodesFragment fragment = this.fragment;
                Bundle bundle = PromocodesFragment.savedState;
                // Action 0 is MotionEvent.ACTION_DOWN, so move and up events in this mode leave
                // the focus alone.
                if (motionEvent.getAction() == 0) {
                    fragment.clearSearchFocus();
                }

                // Returning false leaves the event unconsumed, so the view still handles it
                // normally.
                return false;
            }
            default: {
                PromocodesFragment fragment = this.fragment;
                Bundle bundle = PromocodesFragment.savedState;

                // Runs for every action, including move and up.
                fragment.clearSearchFocus();

                return false;
            }
        }
    }
}
