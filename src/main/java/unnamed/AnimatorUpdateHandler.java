/*
 * Forwards each frame of a ValueAnimator to one of three targets, chosen by mode. Mode 0 scales
 * and fades the tooltip labels of a LabeledSlider. Mode 1 sets a View's width to the animated
 * value. Any other mode refreshes an AnimationComposition. The target is kept as a
 * Drawable.Callback and cast for each mode, so a mode paired with the wrong target type fails with
 * ClassCastException on the first frame.
 */
package unnamed;
import app.catalog.CartFragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Drawable.Callback target;

    public AnimatorUpdateHandler(Drawable.Callback callback, int mode) {
        this.mode = mode;
        target = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                LabeledSlider slider = (LabeledSlider) target;
                float progress = (float) animation.getAnimatedValue();
                int i = 0;
                int size = slider.labels.size();
                // Every label gets the same animated float as its X and Y scale, so all tooltips
                // grow together.
                while (i < size) {
                    TooltipLabel renderer = (TooltipLabel) slider.labels.get(i);
                    i++;
                    renderer.scaleX = progress;
                    renderer.scaleY = progress;
                    renderer.labelAlpha = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, progress);
                    renderer.invalidateSelf();
                }
                // A single redraw is posted after all the labels are updated, rather than one per
                // label.
                slider.postInvalidateOnAnimation();
                break;
            case 1:
                View view = (View) target;
                String userFlag = CartFragment.promoCode;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // In this mode the animator must produce Integer values; a float animator would
                // fail this cast.
                params.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
                break;
            default:
                AnimationComposition drawable = (AnimationComposition) target;
                // A null asyncUpdates counts as AUTOMATIC. Only ENABLED just invalidates the
                // drawable. Every other case pushes the animator's progress into the composition
                // layer straight away, and skips this if no layer exists yet.
                if ((drawable.asyncUpdates == null ? AsyncUpdates.AUTOMATIC : drawable.asyncUpdates) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf();
                } else {
                    CompositionLayer layer;
                    if ((layer = drawable.compositionLayer) != null)
                        layer.setProgress(drawable.animator.getProgress());
                }
                break;
        }
    }
}
