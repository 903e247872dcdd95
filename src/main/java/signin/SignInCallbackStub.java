/*
 * Receives sign-in callbacks over Binder. D reads typed Parcelables from the incoming parcel and
 * routes code 102 to reportStatus and code 103 to reportSignOutStatus. Each of those forwards the
 * Status to the owning SignInOperation's setResult only when variant matches. Unknown codes return
 * false, so the transaction is reported as not handled.
 */
package signin;

import android.os.Parcel;

import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.m_2;

public final class SignInCallbackStub extends m_2 implements SignInCallbacks {

    /**
     * 0 accepts only reportStatus and 1 accepts only reportSignOutStatus. The mismatched call
     * throws UnsupportedOperationException.
     */
    public final int variant;

    public final SignInOperation owner;

    public SignInCallbackStub(SignInOperation owner, int variant) {
        // The interface descriptor and 1 are passed to the m_2 constructor.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 1);

        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final boolean D(int code, Parcel in, Parcel out) {
        switch (code) {
            case 101: {
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readTypedObject(in, GoogleSignInAccount.CREATOR);

                Status status = (Status) ParcelHelper.readTypedObject(in, Status.CREATOR);

                ParcelHelper.enforceNoDataAvail(in);

                throw new UnsupportedOperationException();
            }
            case 102: {
                Status status = (Status) ParcelHelper.readTypedObject(in, Status.CREATOR);

                ParcelHelper.enforceNoDataAvail(in);

                reportStatus(status);

                break;
            }
            case 103: {
                Status status = (Status) ParcelHelper.readTypedObject(in, Status.CREATOR);

                ParcelHelper.enforceNoDataAvail(in);

                reportSignOutStatus(status);

                break;
            }
            default:
                return false;
        }

        // The reply header is written only for codes 102 and 103, after their handlers have
        // returned.
        out.writeNoException();

        return true;
    }

    @Override
    public void reportStatus(Status status) {
        switch (variant) {
            case 0:
                owner.setResult(status);

                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void reportSignOutStatus(Status status) {
        switch (variant) {
            case 1:
                owner.setResult(status);

                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
