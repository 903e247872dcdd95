/*
 * Client for the Google Play services identity sign-in service, extending ClientBase with the
 * descriptor, start action, feature list and minimum APK version it needs. Binders are turned into
 * SignInServiceProxy instances, and both account and sign-in are declared required.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends ClientBase {
    public final Bundle extras;

    public SignInClient(Context context, Looper looper, ClientConfig clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 212, clientSettings, connectionCallbacks, connectionFailedListener);
        // One empty Bundle per client, returned unchanged by getExtras.
        this.extras = new Bundle();
    }

    /**
     * A null binder yields null. An existing local interface is reused when it is already a
     * SignInServiceProxy; otherwise the binder is wrapped in a new proxy under the same
     * descriptor.
     */
    @Override
    public final IInterface createInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
        if (queryLocalInterface instanceof SignInServiceProxy) {
            return (SignInServiceProxy) queryLocalInterface;
        }
        return new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService", 1);
    }

    @Override
    public final RolloutInfo[] getApiFeatures() {
        return IdentityFeatures.features;
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    /**
     * Must match the descriptor string used in createInterface for the local-interface lookup to
     * find a match.
     */
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    /**
     * Both this and requiresSignIn return true, so connecting needs an account and a signed-in
     * user.
     */
    @Override
    public final boolean isAccountRequired() {
        return true;
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }
}
