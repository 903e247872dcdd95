/*
 * Runnable lifecycle step for a FragmentActivity, whose behaviour is chosen by an int kind. Kind 0
 * restores the activity-result registry from saved state. Any other kind attaches the fragment
 * manager to the activity's host callbacks.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;

public final class LifecycleCallback implements LifecycleTask {
    public final int kind;
    public final FragmentActivity owner;

    public LifecycleCallback(int i, FragmentActivity hostActivity) {
        this.kind = i;
        this.owner = hostActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FragmentActivity hostActivity = this.owner;
        switch (i) {
            case 0:
                // consumeRestoredState takes the bundle saved under this key; a null result means
                // nothing was saved, so the restore is skipped.
                Bundle bundle = ((ListenerHolder) hostActivity.savedStateController.registry).consumeRestoredState("android:support:activity-result");
                if (bundle != null) {
                    hostActivity.resultRegistry.restoreState(bundle);
                }
                break;
            default:
                HostCallbacks callbacks = (HostCallbacks) hostActivity.fragmentController.callbacks;
                // The same callbacks object is passed as both host and container, with no parent
                // fragment.
                callbacks.manager.attachHost(callbacks, callbacks, null);
                break;
        }
    }
}
