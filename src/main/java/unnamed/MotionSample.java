/*
 * Mutable record of position, timing, scale and start/end values.
 */
package unnamed;

public final class MotionSample {
    public float duration;
    public Object endValue;
    public float offset;
    public float scale;
    public Object startValue;
    public float x;
    public float y;
}
