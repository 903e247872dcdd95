/*
 * Maps a time in milliseconds to an alpha value. The value is zero before startTime, then rises
 * from 0 to 0.5 over fadeInDuration. Once a non-negative fadeOutStart is reached, it follows a
 * second ramp over fadeOutDuration.
 */
package unnamed;
import androidx.core.math.MathUtils;

public final class AlphaCurve {

    public long holdTime;
    public long fadeOutStart;
    public int fadeOutDuration;
    public int fadeInDuration;
    public int mode;
    public long startTime;
    public float startValue;
    public float endValue;
    public float finalAlpha;

    public final float alphaAt(long timeMs) {
        if (timeMs >= this.startTime) {
            // A negative fadeOutStart turns this phase off. For example, finalAlpha 0.25 gives
            // 0.75 at fadeOutStart and 1.0 once fadeOutDuration has passed.
            if (this.fadeOutStart >= 0L && timeMs >= this.fadeOutStart) {
                float alpha = this.finalAlpha;
                float elapsed = timeMs - this.fadeOutStart;
                float duration = (float) this.fadeOutDuration;
                return MathUtils.clamp(elapsed / duration, (float) 0, (float) 1) * alpha + (1.0F - alpha);
            } else {
                return MathUtils.clamp(((float) (timeMs - this.startTime)) / this.fadeInDuration, (float) 0, (float) 1) * 0.5F;
            }
        } else {
            return 0.0F;
        }
    }
}
