/*
 * Binds to the Google Play services identity sign-in service for the API client layer. The base
 * class reads these overrides for the service descriptor, start action, feature list, minimum Play
 * services version and request extras. It also uses them to turn the connected binder into a
 * SignInServiceProxy. Play services and a live connection are both required.
 */
package app.auth.signin;

import app.api.ConnectedListener;
import app.api.ConnectionFailedListener;
import app.api.internal.BaseServiceClient;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.holder.VariantHolder;
import app.api.features.ApiFeature;

public final class SignInServiceClient extends BaseServiceClient {
    /**
     * Returned as the extras for each service request; it starts empty.
     */
    public final Bundle extras = new Bundle();

    public SignInServiceClient(Context context, Looper looper, VariantHolder holder, ConnectedListener callbacks, ConnectionFailedListener listener) {
        super(context, looper, 212, holder, callbacks, listener);
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        SignInServiceProxy signInServiceProxy = null;
        // A null binder yields null; an in-process binder already of the proxy type is reused, and
        // any other binder is wrapped in a new proxy.
        if (service != null) {
            IInterface signInService = service.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
            signInServiceProxy = signInService instanceof SignInServiceProxy
                    ? (SignInServiceProxy) signInService
                    : new SignInServiceProxy(service, "com.google.android.gms.auth.api.identity.internal.ISignInService", 1);
        }

    return signInServiceProxy;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return SignInFeatures.ALL;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        return extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final boolean isConnectionRequired() {
        return true;
    }
}
