/*
 * An immutable Parcelable request that carries a version code, an optional accessor binder, a
 * ConnectionStatus and two save flags. equals compares the ConnectionStatus and then the accessor
 * interface obtained from each side's binder. writeToParcel writes the five fields in constructor
 * order under tags 1 to 5, between a begin and a finish header call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AccountRequest extends BaseParcelable {
    /**
     * The platform uses CREATOR to rebuild instances from a Parcel; building them is left to the
     * shared creator factory.
     */
    public static final Parcelable.Creator<AccountRequest> CREATOR = new ParcelableCreatorFactory(21);
    /**
     * May be null; equals then treats the accessor interface as null.
     */
    public final IBinder accountAccessor;
    public final ConnectionStatus account;
    public final boolean forceSave;
    public final boolean saveDefaultAccount;
    public final int versionCode;

    public AccountRequest(int i, IBinder iBinder, ConnectionStatus connectionStatus, boolean z, boolean z2) {
        this.versionCode = i;
        this.accountAccessor = iBinder;
        this.account = connectionStatus;
        this.saveDefaultAccount = z;
        this.forceSave = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountRequest)) {
            return false;
        }
        AccountRequest accountRequest = (AccountRequest) obj;
        // The account field must be non-null on this side, or this call throws
        // NullPointerException.
        if (!this.account.equals(accountRequest.account)) {
            return false;
        }
        AccountAccessor accountAccessor2 = null;
        IBinder iBinder = this.accountAccessor;
        AccountAccessor asInterface;
        // A binder from the same process yields its local AccountAccessor; otherwise it is wrapped
        // in a BinderInterfaceProxy under the same descriptor.
        if (iBinder == null) {
            asInterface = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            asInterface = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                    : new BinderInterfaceProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
        }
        IBinder iBinder2 = accountRequest.accountAccessor;
        if (iBinder2 != null) {
            IInterface localInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accountAccessor2 = localInterface2 instanceof AccountAccessor ? (AccountAccessor) localInterface2
                    : new BinderInterfaceProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 3);
        }
        // Two null binders compare equal here; one null and one non-null never do.
        return Objects.equals(asInterface, accountAccessor2);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after the last field, so
        // every field write has to sit between the two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessor);
        // The write flags are passed on so the nested ConnectionStatus is written with the same
        // flags as this object.
        ParcelWriter.writeParcelable(parcel, 3, this.account, i);
        ParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
        ParcelWriter.writeBoolean(parcel, 5, this.forceSave);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
