/*
 * Brings one observer's recorded lifecycle state in line with a tracker's current state, one event
 * at a time. It is applied to a map entry that pairs an observer with its ObserverState. Kind 0
 * walks the state downward, and any other kind walks it upward. Each step dispatches one event
 * through the observer state, with the host as owner. The tracker's parentStates list is pushed
 * before each dispatch and popped after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleEventDispatcher implements ValueFunction {
    public final int switching_field;
    public final LifecycleTracker state;
    public final LifecycleHost dispatcher;

    public LifecycleEventDispatcher(LifecycleTracker state, LifecycleHost dispatcher, int switching_field) {
        this.switching_field = switching_field;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    /**
     * Returns Unit.INSTANCE when the walk ends normally. It returns null only when a state has no
     * event in the needed direction and StateErrors.fail returns.
     */
    @Override
    public final Object invoke(Object value) {
        int kind = this.switching_field;
        Unit result = Unit.INSTANCE;
        LifecycleHost owner = this.dispatcher;
        LifecycleTracker tracker = this.state;
        Map.Entry entry = (Map.Entry) value;
        switch (kind) {
            case 0: {
                // moves the observer down until it reaches the tracker's state
                NavigationHost observer = (NavigationHost) entry.getKey();
                ObserverState statesAndEvents = (ObserverState) entry.getValue();
                while (true) {
                    LifecycleState observed = statesAndEvents.state;
                    LifecycleState current = tracker.currentState;
                    ArrayList parentStates = tracker.parentStates;
                    // The walk ends when the observer is at or below the tracker's state, or when
                    // another event arrived during the walk. dispatchEvent has to update
                    // statesAndEvents.state, because each pass reads it again. Example: an
                    // observer at ordinal 4 with the tracker at ordinal 2 gets ON_PAUSE, then
                    // ON_STOP.
                    if (observed.compareTo(current) <= 0 || tracker.newEventOccurred) {
                        return result;
                    }

                    ObserverMap observers = tracker.observerMap;
                    // An observer removed during an earlier dispatch of this walk gets no further
                    // events.
                    if (!((ObserverEntryMap) observers.map).contains(observer)) {
                        return result;
                    }

                    int ordinal = statesAndEvents.state.ordinal();
                    LifecycleEvent event;
                    // Ordinal 2 maps to ON_DESTROY, 3 to ON_STOP and 4 to ON_PAUSE; any other
                    // ordinal has no downward event.
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                event = null;
                            } else {
                                event = LifecycleEvent.ON_PAUSE;
                            }
                        } else {
                            event = LifecycleEvent.ON_STOP;
                        }
                    } else {
                        event = LifecycleEvent.ON_DESTROY;
                    }

                    if (event == null) {
                        break;
                    }

                    // Going down, the state pushed is the one the event leads to, not the
                    // observer's current state.
                    parentStates.add(event.getTargetState());
                    statesAndEvents.dispatchEvent(owner, event);
                    ListUtils.removeLast(parentStates);
                }

                // Reached only when the observer is still above the tracker but its ordinal has no
                // downward event, for example ordinal 1.
                StateErrors.fail(statesAndEvents.state, "no event down from ");
                result = null;
                return result;
            }
            default: {
                // moves the observer up until it reaches the tracker's state
                NavigationHost observer = (NavigationHost) entry.getKey();
                ObserverState statesAndEvents = (ObserverState) entry.getValue();
                while (true) {
                    LifecycleState observed = statesAndEvents.state;
                    LifecycleState current = tracker.currentState;
                    ArrayList parentStates = tracker.parentStates;
                    if (observed.compareTo(current) >= 0 || tracker.newEventOccurred) {
                        return result;
                    }

                    ObserverMap observers = tracker.observerMap;
                    if (!((ObserverEntryMap) observers.map).contains(observer)) {
                        return result;
                    }

                    // Going up, the observer's state before the event is pushed, unlike in the
                    // downward walk.
                    parentStates.add(statesAndEvents.state);
                    int ordinal = statesAndEvents.state.ordinal();
                    LifecycleEvent event;
                    // Ordinal 1 maps to ON_CREATE, 2 to ON_START and 3 to ON_RESUME. Any other
                    // ordinal that is still below the tracker ends in StateErrors.fail.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                event = null;
                            } else {
                                event = LifecycleEvent.ON_RESUME;
                            }
                        } else {
                            event = LifecycleEvent.ON_START;
                        }
                    } else {
                        event = LifecycleEvent.ON_CREATE;
                    }

                    if (event == null) {
                        break;
                    }

                    statesAndEvents.dispatchEvent(owner, event);
                    ListUtils.removeLast(parentStates);
                }

                StateErrors.fail(statesAndEvents.state, "no event up from ");
                result = null;
                return result;
            }
        }
    }
}
