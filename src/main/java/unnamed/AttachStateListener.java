package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that leaves the list (to be recycled for another item) is put back in place: its
 * animation stops, its translation returns to 0, and it is no longer the open row.
 */
public final class AttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final SwipeToDeleteHelper helper;

    public AttachStateListener(SwipeToDeleteHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        ValueAnimator animator = helper.animators.remove(view);
        if (animator != null) {
            animator.cancel();
        }
        view.setTranslationX(0f);
        if (helper.revealedView == view) {
            helper.revealedView = null;
        }
        if (helper.swipingView == view) {
            helper.swipingView = null;
        }
    }
}
