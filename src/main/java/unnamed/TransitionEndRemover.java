/*
 * When a transition ends, looks up the list of running transitions for the tracked scene root and
 * removes that transition from it. It then unregisters itself, so it acts only once for each
 * transition.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

// Drops a finished transition from the running list of its scene root.
public final class TransitionEndRemover extends TransitionCallbacks {
    public final SceneRootTracker sceneHolder;
    public final LockHolder runningTransitions;

    public TransitionEndRemover(SceneRootTracker sceneHolder, LockHolder lockHolder) {
        this.sceneHolder = sceneHolder;
        this.runningTransitions = lockHolder;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        ViewGroup rootView = sceneHolder.sceneRoot;
        ((ArrayList) this.runningTransitions.get(rootView)).remove(transition);
        transition.removeListener(this);
    }
}
