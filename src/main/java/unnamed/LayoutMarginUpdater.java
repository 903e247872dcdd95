package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 0: moves a view's bottom margin along with an int ValueAnimator
 * (CheckActivity.animateBottomMargin) and lays the view out again.
 */
public final class LayoutMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams params;
    public final View view;
    public final int kind;

    public LayoutMarginUpdater(ViewGroup.MarginLayoutParams params, View view, int kind) {
        this.params = params;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.bottomMargin = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
