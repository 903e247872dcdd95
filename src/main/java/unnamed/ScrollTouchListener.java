package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on a screen's scroll view, by kind: 4 the search suggestions screen (a touch on the list
 * hides the keyboard while the search field has focus). The touch is never consumed.
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public ScrollTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 4) {
            ((SearchTipsFragment) owner).hideKeyboardIfFocused();
        }
        return false;
    }
}
