/*
 * Passes a delivered Status to StatusHelper.completeWithStatus, with a null result, for the task
 * source held by the wrapped ProxyWrapper.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ResultCallbackBase {
    public final ProxyWrapper holder;

    public StatusResultCallback(ProxyWrapper proxyWrapper) {
        this.holder = proxyWrapper;
    }

    @Override
    public final void onResult(Status status) {
        StatusHelper.completeWithStatus(status, null, (TaskResultSource) this.holder.source);
    }
}
