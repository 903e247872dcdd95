/*
 * Holds the pending outcome of a sign-in API call and issues the binder request that will complete
 * it. sendRequest picks one of two transaction codes by apiType and gives the service a
 * ResultCallbackBinder that points back at this object, so the remote reply arrives through that
 * callback. setFailure instead completes the result locally with the failing Status. The
 * constructor ties the result to the given client and to AuthApis.signInApi.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class AccountPendingResult extends BasePendingResult {
    public final int apiType;
    public final ApiClientKey client;
    public final ApiDescriptor api;

    /**
     * apiType 0 sends transaction 102 with callback tag 0; every other value, not just 1, sends
     * 103 with tag 1. Both branches write the interface token, then the callback binder, then the
     * client's GoogleSignInOptions, in that order.
     */
    public final void sendRequest(final ClientBase clientBase) {
        switch (this.apiType) {
            case 0: {
                final SignInService service = (SignInService) ((SignInClient) clientBase).getService();
                final ResultCallbackBinder callback = new ResultCallbackBinder(this, 0);
                final GoogleSignInOptions g = ((SignInClient) clientBase).signInOptions;
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(service.descriptor);
                obtain.writeStrongBinder(callback);
                ParcelWriter.writeTyped(obtain, g);
                service.transact(obtain, 102);
                return;
            }
            default: {
                final SignInService service = (SignInService) ((SignInClient) clientBase).getService();
                final ResultCallbackBinder callback = new ResultCallbackBinder(this, 1);
                final GoogleSignInOptions g = ((SignInClient) clientBase).signInOptions;
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(service.descriptor);
                obtain.writeStrongBinder(callback);
                ParcelWriter.writeTyped(obtain, g);
                service.transact(obtain, 103);
                return;
            }
        }
    }

    @Override
    public final ApiResult createFailedResult(final Status status) {
        final int apiType = this.apiType;
        return status;
    }

    public final void setFailure(final Status status) {
        // A success Status fails this precondition before any result is set.
        Preconditions2.checkCondition("Failed result must not be success", !status.isSuccess());
        this.setResult(this.createFailedResult(status));
    }

    /**
     * super must run first, so the null check on the client only happens after the base class has
     * already received it.
     */
    public AccountPendingResult(final ApiClient3 googleApiClient, final int apiType) {
        super(googleApiClient);
        this.apiType = apiType;
        Preconditions2.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
        final ApiDescriptor api = AuthApis.signInApi;
        Preconditions2.checkNotNull(api, "Api must not be null");
        this.client = api.clientKey;
        this.api = api;
    }
}
