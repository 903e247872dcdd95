/*
 * Gives Glide lifecycle listeners empty onStart and onStop methods for subclasses to override.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public abstract class NoOpLifecycle implements LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
