/*
 * Tracks audio restriction states in an insertion-ordered map and reports the highest-priority
 * restriction present. The constructor builds a coroutine scope from the given parent task, the
 * dispatcher and a name label. It then creates the state store, lock, map and listener list, and
 * finally registers a TaskRunnable2 bound to this controller for SCOPE events on the event bus.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioRestrictionController {
    public final CoroutineScopeWrapper scope;
    public final SharedHandler stateStore;
    public final Object lock;
    public final LinkedHashMap restrictionStates;
    public final CopyOnWriteArrayList listeners;

    // Checks the restrictions in order of priority: 3, then 1, then 0.
    public final AudioRestriction getCurrentRestriction() {
        // Fresh instances are matched by containsValue, which uses equals, so a match needs
        // AudioRestriction equality by value rather than identity; the map's keys play no part
        // here.
        AudioRestriction defaultRestriction = new AudioRestriction(0);
        AudioRestriction middleRestriction = new AudioRestriction(1);
        AudioRestriction topRestriction = new AudioRestriction(3);
        if (this.restrictionStates.containsValue(topRestriction)) {
            return topRestriction;
        }
        synchronized (this.lock) {}
        if (this.restrictionStates.containsValue(middleRestriction)) {
            return middleRestriction;
        }
        synchronized (this.lock) {}
        if (this.restrictionStates.containsValue(defaultRestriction)) {
            return defaultRestriction;
        }
        synchronized (this.lock) {}
        // Null means the map holds none of codes 3, 1 or 0, which includes the empty map.
        return null;
    }

    public AudioRestrictionController(HandlerHolder coroutineDispatchers,
                               EventHub eventBus, CancellableTask coroutineScope) {
        ParentTaskElement scopeImpl;
        CoroutineLabel supervisorHandler;
        CoroutineScopeWrapper coroutineScopeWrapper;
        scopeImpl = new ParentTaskElement(coroutineScope);
        supervisorHandler = new CoroutineLabel("CXCP-AudioRestrictionControllerImpl");
        coroutineScopeWrapper = ScopeFactory.create(ContextUtils.combine(scopeImpl,
                ContextUtils.combine(coroutineDispatchers.dispatcher, supervisorHandler)));
        this.scope = coroutineScopeWrapper;
        this.stateStore = new SharedHandler(4*3 + 1);
        this.lock = new Object();
        this.restrictionStates = new LinkedHashMap();
        this.listeners = new CopyOnWriteArrayList();
        TaskRunnable2 eventListener = new TaskRunnable2(3, this);
        // Registration runs last, after every field is assigned, so a callback holding this
        // controller sees initialized state.
        eventBus.register(EventKind.SCOPE, eventListener);
    }
}
