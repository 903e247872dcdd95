/*
 * Bridges a Status result callback to a Task. onResult passes the status, the stored Boolean and
 * the completion source to StatusHelper.resolve.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends ResultCallbackBase {
    /**
     * Typed as Object, though the constructor only accepts a Boolean.
     */
    public final Object result;

    public final TaskCompletionSource completer;

    public StatusCallback(Boolean bool, TaskCompletionSource taskCompletionSource) {
        this.result = bool;
        this.completer = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        StatusHelper.resolve(status, this.result, this.completer);
    }
}
