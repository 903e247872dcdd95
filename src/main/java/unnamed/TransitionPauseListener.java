/*
 * Keeps a view's transition alpha consistent around an animation. At start it switches a view with
 * overlapping rendering and no layer to a hardware layer, and at end it undoes that and restores
 * full alpha. On a transition pause it saves the current alpha (0 when the view is not visible) in
 * a view tag, and on resume it clears the tag. The remaining transition callbacks do nothing.
 */
package unnamed;
import app.helpers.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obnerix.android.R;

public final class TransitionPauseListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * True only when onAnimationStart changed the layer type, so the end handler undoes only its
     * own change.
     */
    public boolean layerChanged = false;
    public final View target;

    public TransitionPauseListener(View view) {
        this.target = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ViewUtils.impl.setTransitionAlpha(this.target, 1.0F);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A plain end is treated as a forward (false) end, which also resets alpha.
        onAnimationEnd(animator, false);
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean z) {
        if (this.layerChanged) {
            this.target.setLayerType(0, null);
        }
        // When the flag is true, the view's alpha is left as it is.
        if (!z) {
            ViewUtilsImpl impl = ViewUtils.impl;
            View view = this.target;
            impl.setTransitionAlpha(view, 1.0F);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        View view = this.target;
        // 0 is no layer and 2 is a hardware layer. A view that already has a layer is left alone.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionPause() {
        View view = this.target;
        // Visibility 0 is VISIBLE. Invisible or gone views store 0 rather than their alpha.
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? ViewUtils.impl.getTransitionAlpha(view) : 0.0F));
    }

    @Override
    public void onTransitionResume() {
        this.target.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void onTransitionReverse(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }
}
