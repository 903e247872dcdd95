/*
 * Animation with no keyframes that always yields the same value. Progress is only stored, end
 * progress is fixed at 1, and each value request goes to computeValue, which asks the binding to
 * interpolate value against itself.
 */
package unnamed;

import java.util.Collections;

/**
 * Animation that hands a fixed value to its value callback.
 */
public final class AnimatedValueAnimation extends BaseAnimation {
    public final Object value;

    public AnimatedValueAnimation(CatalogBinding valueCallback, Object value) {
        super(Collections.emptyList());
        setBinding(valueCallback);
        this.value = value;
    }

    @Override public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override public final float getEndProgress() {
        return 1f;
    }

    @Override public final void notifyUpdate() {
        if (binding != null) {
            super.notifyUpdate();
        }
    }

    @Override public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return computeValue();
    }

    @Override public final Object computeValue() {
        // Requires a binding. Start and end are both value, so the result depends only on what the
        // binding does with the current progress.
        return binding.interpolate(
                0,
                0,
                value,
                value,
                progress,
                progress,
                progress);
    }
}
