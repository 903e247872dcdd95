package zoom;

import util.ZoomEvent;

/**
 * Zoom event that carries a zoom factor.
 */
public final class ZoomValue extends ZoomEvent {
    /**
     * Zoom factor; it is final, so each change needs a new event.
     */
    public final float value;

    public ZoomValue(float value) {
        this.value = value;
    }
}
