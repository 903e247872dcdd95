/*
 * Wraps an ImageFrame with one of two close behaviours chosen by the constructor. Kind 0 keeps a
 * weak reference to a LatestImageHolder and registers a close callback, and every close call
 * reaches the parent; kind 1 lets only the first close through.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnce extends ImageBuffer
{
    public final int kind;
    public final Object guard;
    
    public CloseOnce(final ImageFrame imageFrame, final LatestImageHolder latestImageHolder) {
        super(imageFrame);
        this.kind = 0;
        this.guard = new WeakReference<>(latestImageHolder);
        this.addCloseListener(new ImageCloseCallback(0, this));
    }
    
    public CloseOnce(final ImageFrame imageFrame) {
        super(imageFrame);
        this.kind = 1;
        this.guard = new AtomicBoolean(false);
    }
    
    @Override
    public void close() {
        switch (this.kind) {
            case 1: {
                // getAndSet makes the check and the set one atomic step, so even racing threads
                // close the parent only once.
                if (!((AtomicBoolean)this.guard).getAndSet(true)) {
                    super.close();
                    return;
                }
                break;
            }
            default:
                super.close();
                break;
        }
    }
}
