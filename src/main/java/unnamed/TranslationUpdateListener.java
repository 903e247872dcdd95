package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves a swiped row along with its settle animation (kind 1, SwipeToDeleteHelper) and redraws
 * the list, so that the delete strip behind the row follows it.
 */
public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;
    public final SwipeToDeleteHelper helper;

    public TranslationUpdateListener(View view, int kind, SwipeToDeleteHelper helper) {
        this.view = view;
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationX((Float) animation.getAnimatedValue());
        if (helper.recyclerView != null) {
            helper.recyclerView.invalidate();
        }
    }
}
