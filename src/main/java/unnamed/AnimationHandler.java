/*
 * Keeps one handler per thread that collects frame callbacks and drives them from Choreographer
 * vsync. The first addFrameCallback on an empty list posts a frame callback through the holder's
 * primary Choreographer. On API 33 and above, that same first call also reads the animator
 * duration scale and registers one listener for later scale changes. Later additions only join the
 * list, and duplicates are ignored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationHandler {
    /**
     * Per-thread instance slot that getInstance fills lazily, so each thread gets its own handler
     * and callback list.
     */
    public static final ThreadLocal CURRENT = new ThreadLocal();
    public final ArrayList callbacks = new ArrayList();
    public final MultiHolder choreographerHolder;
    public final TaskRunnable2 frameCallback = new TaskRunnable2(2, this);
    public final ResourceMap lock = new ResourceMap(0);
    public ScaleHelper scaleHelper;
    public boolean scheduled = false;
    public float durationScale = 1.0f;
    public final ResourceHub vsyncRunnable = new ResourceHub(this);

    public AnimationHandler(MultiHolder multiHolder) {
        choreographerHolder = multiHolder;
    }

    public static AnimationHandler getInstance() {
        ThreadLocal threadLocal = CURRENT;
        if (threadLocal.get() == null) {
            threadLocal.set(new AnimationHandler(new MultiHolder(2)));
        }
        return (AnimationHandler) threadLocal.get();
    }

    public final void addFrameCallback(FrameUpdateCallback addListener) {
        ArrayList arrayList = this.callbacks;
        // Only the change from empty to non-empty posts to Choreographer, so adding a second
        // callback in the same period does not post a second frame callback.
        if (arrayList.size() == 0) {
            ((Choreographer) this.choreographerHolder.primary).postFrameCallback(new VsyncCallback(this.frameCallback));
            if (Build.VERSION.SDK_INT >= 33) {
                this.durationScale = ValueAnimator.getDurationScale();
                ScaleHelper scaleHelper = this.scaleHelper;
                if (scaleHelper == null) {
                    scaleHelper = new ScaleHelper(this);
                    this.scaleHelper = scaleHelper;
                }
                // Checked separately from the helper so the scale listener is registered at most
                // once per helper, even across repeated empty periods.
                if (scaleHelper.listener == null) {
                    DurationListener listener = new DurationListener(scaleHelper);
                    scaleHelper.listener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        if (!arrayList.contains(addListener)) {
            arrayList.add(addListener);
        }
    }

}
