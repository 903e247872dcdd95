/*
 * An AuthApi call executed against a SignInServiceClient, where mode chooses the request. Mode 0
 * sends code 102 with a variant-0 callback stub, and any other mode sends 103 with a variant-1
 * stub. Each request parcel carries the interface token, the stub's binder, then the client
 * options as a presence flag followed by their contents. The result arrives later when the stub
 * calls setResult.
 */
package signin;
import app.auth.signin.SignInServiceClient;

import api.ApiMethod;
import api.ClientImpl;

import apiclient.ApiResult;
import apiclient.ClientHandle;

import auth.AuthApi;

import binder.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.x_2;

public final class SignInOperation extends ApiMethod {

    /**
     * 0 selects the 102 request; any other value selects the 103 request.
     */
    public final int mode;

    public SignInOperation(ClientImpl client, int mode) {
        super(AuthApi.API, client);

        this.mode = mode;
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        int currentMode = mode;

        return status;
    }

    @Override
    public final void doExecute(ClientHandle handle) {
        switch (mode) {
            case 0: {
                SignInServiceClient client = (SignInServiceClient) handle;

                x_2 proxy = (SignInServiceProxy) client.getService();

                // Variant 0 pairs with this request, so the stub accepts only reportStatus.
                SignInCallbackStub callbacks = new SignInCallbackStub(this, 0);

                Parcel data = Parcel.obtain();

                data.writeInterfaceToken(proxy.d);

                int marker = ParcelHelper.marker;

                data.writeStrongBinder(callbacks);

                Parcelable options = client.options;

                // Null options are written as a single 0. Otherwise a 1 precedes the written
                // object, so the receiver reads the flag before deciding whether to read contents.
                if (options == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);

                    options.writeToParcel(data, 0);
                }

                proxy.E(data, 102);

                break;
            }
            default: {
                SignInServiceClient client = (SignInServiceClient) handle;

                x_2 proxy = (SignInServiceProxy) client.getService();

                // Variant 1 pairs with this request, so the stub accepts only reportSignOutStatus.
                SignInCallbackStub callbacks = new SignInCallbackStub(this, 1);

                Parcel data = Parcel.obtain();

                data.writeInterfaceToken(proxy.d);

                int marker = ParcelHelper.marker;

                data.writeStrongBinder(callbacks);

                Parcelable options = client.options;

                if (options == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);

                    options.writeToParcel(data, 0);
                }

                proxy.E(data, 103);

                break;
            }
        }
    }
}
