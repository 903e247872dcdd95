/*
 * Forwards onStart, onStop and onDestroy to every cw3 in a weakly held set, so an observer that
 * nothing else references drops out without being removed. Each call walks the list returned by
 * CollectionUtils.copyOf, with its size read once up front, rather than iterating the set itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverGroup implements f32 {
    /**
     * This WeakHashMap-backed set has no synchronization of its own.
     */
    public final Set<cw3> observers = Collections.newSetFromMap(new WeakHashMap<cw3, Boolean>());

    @Override
    public final void onDestroy() {
        ArrayList copy = CollectionUtils.copyOf(observers);
        int len = copy.size();
        for (int i = 0; i < len; i++) {
            ((cw3) copy.get(i)).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        ArrayList copy = CollectionUtils.copyOf(observers);
        int len = copy.size();
        for (int i = 0; i < len; i++) {
            ((cw3) copy.get(i)).onStart();
        }
    }

    @Override
    public final void onStop() {
        ArrayList copy = CollectionUtils.copyOf(observers);
        int len = copy.size();
        for (int i = 0; i < len; i++) {
            ((cw3) copy.get(i)).onStop();
        }
    }
}
