package unnamed;

/**
 * Empty start and stop callbacks, so subclasses override only the ones they need.
 */
public abstract class NoOpLifecycle implements Lifecycle {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
