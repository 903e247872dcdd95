/*
 * Ties an observer of ObservableData to a lifecycle owner. It counts as ready only while the owner
 * is at least STARTED, and it is removed from the data holder once the owner reaches DESTROYED.
 * onStateChanged keeps the active flag in step with the owner's state.
 */
package unnamed;

public final class LifecycleBoundObserver extends ReferenceCountedItem implements StateChangeObserver {

    public final ObservableData registry;

    public final LifecycleHost owner2;

    @Override
    public final void onDeactivated() {
        this.owner2.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean onEvent(LifecycleHost owner) {
        // Matches the owner by reference, not by equality.
        return this.owner2 == owner;
    }

    @Override
    public final boolean isReady() {
        // Relies on enum ordering: STARTED and any state declared after it pass.
        return this.owner2.getLifecycle().state.compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, Event event) {
        LifecycleHost lifecycleOwner2 = this.owner2;
        LifecycleState state = lifecycleOwner2.getLifecycle().state;

        // On DESTROYED the observer is removed from registry and the active flag is left
        // untouched.
        if (state == LifecycleState.DESTROYED) {
            this.registry.removeObserver(this.observer);
            return;
        }

        LifecycleState prevState = null;
        // The state is re-read after each setActive, and the loop repeats until it stops changing.
        // This leaves the flag matching the final state even if it moved during the call.
        while (prevState != state) {
            this.setActive(this.isReady());
            prevState = state;
            state = lifecycleOwner2.getLifecycle().state;
        }
    }

    public LifecycleBoundObserver(ObservableData registry, LifecycleHost owner2, CameraStateObserver observer) {
        super(registry, observer);
        this.registry = registry;
        this.owner2 = owner2;
    }
}
