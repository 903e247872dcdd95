/*
 * Starts a delayed transition on a view group. It pauses any transitions already running there,
 * captures the start values into a copy of the transition, and attaches a SceneChangeListener as
 * both attach-state and pre-draw listener. pendingTransitions keeps a group from getting a second
 * start while it is listed. A per-thread LockHolder, held weakly, maps each group to its running
 * transitions.
 */
package unnamed;

import android.view.ViewGroup;

import com.obnerix.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager2 {
    public static final DefaultTransition defaultTransition = new DefaultTransition();
    public static final ThreadLocal runningTransitions = new ThreadLocal();
    public static final ArrayList pendingTransitions = new ArrayList();

    public static void beginDelayedTransition(ViewGroup viewGroup, DefaultTransition transition) {
        BaseTransition transitionClone;
        ArrayList arrayList = pendingTransitions;
        // A group that is already pending, or that is not yet laid out, is ignored and nothing is
        // recorded for it.
        if (!arrayList.contains(viewGroup)) {
            if (viewGroup.isLaidOut()) {
                arrayList.add(viewGroup);
                // A null transition uses a clone of the shared default, so captured state goes
                // into a copy rather than into the shared instance.
                if (transition == null) {
                    transitionClone = (BaseTransition) defaultTransition.clone();
                } else {
                    transitionClone = (BaseTransition) transition.clone();
                }
                ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(viewGroup);
                // Transitions already running on this group are paused before the new one captures
                // its start values.
                if (arrayList2 != null && arrayList2.size() > 0) {
                    int size = arrayList2.size();
                    for (int i = 0; i < size; i++) {
                        ((BaseTransition) arrayList2.get(i)).pause(viewGroup);
                    }
                }
                transitionClone.captureValues(viewGroup, true);
                // Only a group with no current-scene tag gets the listener. A tagged group reaches
                // Assertions.fail after it has already been added to pendingTransitions.
                if (viewGroup.getTag(R.id.transition_current_scene) == null) {
                    viewGroup.setTag(R.id.transition_current_scene, null);
                    SceneChangeListener listener = new SceneChangeListener();
                    listener.transition = transitionClone;
                    listener.sceneRoot = viewGroup;
                    viewGroup.addOnAttachStateChangeListener(listener);
                    viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
                    return;
                }
                Assertions.fail();
            }
        }
    }

    /**
     * Per-thread cache held through a WeakReference. If the LockHolder has been collected, a new
     * empty one is created and stored, so callers always get a non-null holder but may find
     * earlier entries gone.
     */
    public static LockHolder getRunningTransitions() {
        ThreadLocal threadLocal = runningTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            LockHolder cached = (LockHolder) weakReference.get();
            if (cached != null) {
                return cached;
            }
        }
        LockHolder lockHolder = new LockHolder(0);
        threadLocal.set(new WeakReference(lockHolder));
        return lockHolder;
    }
}
