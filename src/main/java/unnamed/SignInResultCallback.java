/*
 * Finishes a SignInHubActivity once a result arrives. onSuccess marks the result as delivered,
 * sets the activity's stored resultCode and resultData as its result, and finishes it. toString
 * delegates to the holder.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultCallback implements CameraStateObserver {
    public boolean resultDelivered = false;
    public final ConfigurableDispatcher activityHolder;

    public SignInResultCallback(DataLoader loader, ConfigurableDispatcher activityHolder) {
       this.activityHolder = activityHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Set first, so the flag is true even if finishing the activity throws.
        this.resultDelivered = true;
        Void result = (Void) obj;
        // The holder's target must be a SignInHubActivity; anything else causes a
        // ClassCastException.
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.activityHolder.target;
        signInHubActivity.setResult(signInHubActivity.resultCode, signInHubActivity.resultData);
        signInHubActivity.finish();
    }

    @Override
    public final String toString() {
        return this.activityHolder.toString();
    }
}
