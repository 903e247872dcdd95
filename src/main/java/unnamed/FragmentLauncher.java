/*
 * Deferred action that, when run, registers an activity-result contract for a fragment under a
 * fresh key and publishes the resulting ActivityResultLauncher through a shared AtomicReference.
 * The ClickListener is applied to null to obtain the ResultRegistry, so the registry is looked up
 * when run executes, not at construction.
 */
package unnamed;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultLauncher;
import java.util.concurrent.atomic.AtomicReference;

public final class FragmentLauncher extends PendingAction {
    public final BaseFragment fragment;
    public final ClickListener factory;
    /**
     * Shared with whoever created this action; it is set only inside run, once registration has
     * produced a launcher.
     */
    public final AtomicReference resultHolder;
    public final ActivityResultContract callback;
    public final ResultCallback options;

    public FragmentLauncher(BaseFragment baseFragment, ClickListener clickListener, AtomicReference atomicReference, ActivityResultContract activityResultContract, ResultCallback resultCallback) {
        this.fragment = baseFragment;
        this.factory = clickListener;
        this.resultHolder = atomicReference;
        this.callback = activityResultContract;
        this.options = resultCallback;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        // The key combines the fragment's instanceId with a post-incremented request counter. For
        // example, id abc at counter 2 gives fragment_abc_rq#2 and leaves the counter at 3, so
        // each run on the same fragment gets a different key.
        String key = "fragment_" + baseFragment.instanceId + "_rq#" + baseFragment.requestCounter.getAndIncrement();
        ActivityResultLauncher launcher = ((ResultRegistry) this.factory.apply(null)).register(key, baseFragment, this.callback, this.options);
        AtomicReference atomicReference = this.resultHolder;
        atomicReference.set(launcher);
    }
}
