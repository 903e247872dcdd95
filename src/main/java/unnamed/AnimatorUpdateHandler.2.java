/*
 * Drives an indicator drawable from a ValueAnimator. On each frame the animated float is applied
 * to the shared indicator state and pushed to the drawable, and then a redraw is requested.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorDrawable drawable;
    public final IndicatorState indicator;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values, as ValueAnimator.ofFloat does; any
        // other value type throws ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        IndicatorState indicatorState = this.indicator;
        IndicatorDrawable.applyProgress(floatValue, indicatorState);
        this.drawable.setProgress(floatValue, indicatorState, false);
        // Without invalidateSelf the new progress would not be drawn until something else
        // invalidates the drawable.
        this.drawable.invalidateSelf();
    }

    public AnimatorUpdateHandler(IndicatorDrawable indicatorDrawable, IndicatorState indicatorState) {
        this.drawable = indicatorDrawable;
        this.indicator = indicatorState;
    }
}
