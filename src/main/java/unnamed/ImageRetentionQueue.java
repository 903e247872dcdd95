/*
 * Bounded image buffer that keeps only frames whose focus, exposure and white balance have
 * settled, inserting each kept frame at the front and evicting one when full.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ImageRetentionQueue extends ImageRingBuffer {

    public ImageRetentionQueue(int capacity, Log2 listener) {
        super(capacity, listener);
    }

    public final void enqueueImage(ImageBuffer image) {
        FrameInfo frameInfo = image.getFrameInfo();

        CaptureResultInfo state = null;
        if ((frameInfo instanceof CaptureFrameInfo)) {
            state = ((CaptureFrameInfo) frameInfo).captureResult;
        }
        // A frame is kept only with a capture result in which autofocus is locked or passively
        // focused and both exposure and white balance are converged. Any other frame, including
        // one without a capture result, is closed at once.
        if (state == null || (state.getAfState() != AfState.LOCKED_FOCUSED
                && state.getAfState() != AfState.PASSIVE_FOCUSED)
                || state.getAeState() != AeState.CONVERGED
                || state.getAwbState() != AwbState.CONVERGED) {
            ((Log2) removeListener).getClass();
            image.close();
            return;
        }

        // Eviction and insertion happen together under the lock, so the size never passes
        // capacity. E.g. with capacity 3 and 3 frames held, dequeue removes one before the new
        // frame is added.
        Object dropped = null;
        synchronized (lock) {
            if (((ArrayDeque) buffer).size() >= capacity) {
                dropped = dequeue();
            }
            ((ArrayDeque) buffer).addFirst(image);
        }

        // The evicted frame is closed outside the lock, and only when removeListener is set.
        if (removeListener != null && dropped != null) {
            ((ImageBuffer) dropped).close();
        }
    }
}
