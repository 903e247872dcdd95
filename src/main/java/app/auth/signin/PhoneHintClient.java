/*
 * Client for the identity sign-in API that also reads the result of a phone-number hint request.
 * Each instance gets its own random nonce. getPhoneNumberHint turns the returned intent into the
 * phone string or a StatusException.
 */
package app.auth.signin;

import app.callbacks2.BaseActivity;
import app.api.ApiClient;
import app.api.ApiDescriptor;
import app.api.ApiSettings;
import app.api.ClientKey;
import app.api.StatusException;
import app.api.builders.ClientBuilder;


import android.content.Intent;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.api.Status;

import app.helpers.ParcelSerializer;
import app.login.LoginCallback;

public final class PhoneHintClient extends ApiClient {
    public static final ApiDescriptor ERROR_API;

    public final String nonce;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(9);
        ERROR_API = new ApiDescriptor("Auth.Api.Identity.SignIn.API", clientBuilder, clientKey);
    }

    public PhoneHintClient(BaseActivity activity, LoginCallback callback) {
        super(activity, activity, ERROR_API, callback, ApiSettings.DEFAULT);
        byte[] bytes = new byte[16];
        SecureRandomHolder.RANDOM.nextBytes(bytes);
        // Flags 11 are NO_PADDING, NO_WRAP and URL_SAFE, so the 16 random bytes become a
        // 22-character single-line string.
        nonce = Base64.encodeToString(bytes, 11);
    }

    public final String getPhoneNumberHint(Intent intent) throws StatusException {
        if (intent == null) {
            throw new StatusException(Status.g);
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        byte[] byteArrayExtra = intent.getByteArrayExtra("status");
        // The status travels as a parcel byte array and is rebuilt through Status.CREATOR; a
        // missing extra gives null.
        Status status = byteArrayExtra == null ? null : (Status) ParcelSerializer.deserialize(byteArrayExtra, creator);
        if (status == null) {
            throw new StatusException(Status.i);
        }
        // A status that passes this check must also carry the hint string; otherwise the method
        // throws, and a status that fails the check is thrown as is.
        if (status.F()) {
            String stringExtra = intent.getStringExtra("phone_number_hint_result");
            if (stringExtra != null) {
                return stringExtra;
            }
            throw new StatusException(Status.g);
        }
        throw new StatusException(status);
    }
}
