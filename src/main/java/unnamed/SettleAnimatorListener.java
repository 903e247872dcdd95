package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/** Forgets a row's settle animation once it ends, unless a newer one has taken its place. */
public final class SettleAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeToDeleteHelper helper;
    public final View view;
    public final ValueAnimator animator;

    public SettleAnimatorListener(SwipeToDeleteHelper helper, View view, ValueAnimator animator) {
        this.helper = helper;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (helper.animators.get(view) == animator) {
            helper.animators.remove(view);
        }
    }
}
