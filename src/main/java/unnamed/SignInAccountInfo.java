/*
 * Holds a version, an Account, a session id and a GoogleSignInAccount as Parcelable data.
 * writeToParcel writes fields 1 to 4 inside an object header, and the shared ParcelCreator(20) is
 * the CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountInfo extends BaseParcelable {

    public static final Parcelable.Creator<SignInAccountInfo> CREATOR = new ParcelCreator(20);
    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount googleSignInAccount;

    public SignInAccountInfo(int version, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here must be closed by finishObjectHeader after the last field. Field
        // ids 1 to 4 must stay in step with whatever reads this parcel, and fields 1 and 3 are
        // written as ints.
        int beginObjectHeader = SafeParcelWriter.o(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.j(parcel, 2, this.account, i);
        SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
        SafeParcelWriter.j(parcel, 4, this.googleSignInAccount, i);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
