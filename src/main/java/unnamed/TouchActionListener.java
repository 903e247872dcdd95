/*
 * Touch listener that hides the owning fragment's keyboard and never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchActionListener implements View.OnTouchListener {
    public final int mode;
    public final ChooseDrugstoreFragment owner;

    public TouchActionListener(ChooseDrugstoreFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        ChooseDrugstoreFragment owner = this.owner;
        // Mode 0 hides the keyboard only on ACTION_DOWN, so moving or lifting the finger does not
        // repeat it; any other mode hides it on every event. Returning false leaves the event to
        // the view's own handling.
        switch (mode) {
            case 0: {
                String tag = ChooseDrugstoreFragment.TAG;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    owner.hideKeyboard();
                }
                return false;
            }
            default: {
                String tag = ChooseDrugstoreFragment.TAG;
                owner.hideKeyboard();
                return false;
            }
        }
    }
}
