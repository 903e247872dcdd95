package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the drugstore list screen (0 its root, 1 its list) closes the search keyboard; the
 * touch itself goes on to the view.
 */
public final class RecyclerTouchListener implements View.OnTouchListener {
    public final DrugstoresFragment fragment;
    public final int target;

    public RecyclerTouchListener(DrugstoresFragment fragment, int target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.hideKeyboard();
        return false;
    }
}
