/*
 * Holds one account record as a Parcelable: two id and name strings, a k66 value, three
 * timestamps, a verified flag, a label and three OriginNameParams slots. The copy constructor
 * clones field by field, and the full constructor takes its arguments in the same order as the
 * parcel tags. writeToParcel writes every field under tags 2 through 12 between a paired open and
 * close call. CREATOR is an np4 built with 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfo extends BaseParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new np4(23);
    public String ownerId;
    public String ownerName;
    public final long expiresAt;
    public k66 sourceValue;
    public long createdAt;
    public boolean verified;
    public String label;
    public long updatedAt;

    public final OriginNameParams primaryAddress;

    public OriginNameParams secondaryAddress;

    public final OriginNameParams tertiaryAddress;

    public AccountInfo(AccountInfo accountInfo) {
        // The source is handed to Preconditions2.h before any of its fields are read.
        Preconditions2.h(accountInfo);
        // Only references are copied, so the copy and the source share the same k66 and
        // OriginNameParams objects.
        this.ownerId = accountInfo.ownerId;
        this.ownerName = accountInfo.ownerName;
        this.sourceValue = accountInfo.sourceValue;
        this.createdAt = accountInfo.createdAt;
        this.verified = accountInfo.verified;
        this.label = accountInfo.label;
        this.primaryAddress = accountInfo.primaryAddress;
        this.updatedAt = accountInfo.updatedAt;
        this.secondaryAddress = accountInfo.secondaryAddress;
        this.expiresAt = accountInfo.expiresAt;
        this.tertiaryAddress = accountInfo.tertiaryAddress;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by o is passed to p after the last field, so any new field must be
        // written between these two calls and take its own unused tag.
        int o = ParcelWriter.o(parcel, 20293);
        ParcelWriter.k(parcel, 2, this.ownerId);
        ParcelWriter.k(parcel, 3, this.ownerName);
        // Nested objects go through j with the caller's flags i; strings use k, longs use i and
        // the boolean uses a.
        ParcelWriter.j(parcel, 4, this.sourceValue, i);
        ParcelWriter.i(parcel, 5, this.createdAt);
        ParcelWriter.a(parcel, 6, this.verified);
        ParcelWriter.k(parcel, 7, this.label);
        ParcelWriter.j(parcel, 8, this.primaryAddress, i);
        ParcelWriter.i(parcel, 9, this.updatedAt);
        ParcelWriter.j(parcel, 10, this.secondaryAddress, i);
        ParcelWriter.i(parcel, 11, this.expiresAt);
        ParcelWriter.j(parcel, 12, this.tertiaryAddress, i);
        ParcelWriter.p(parcel, o);
    }

    /**
     * Arguments map one-to-one onto tags 2 to 12 in writeToParcel, e.g. the third argument is
     * written under tag 4.
     */
    public AccountInfo(String str, String str2, k66 k66Var, long j, boolean z, String str3, OriginNameParams originNameParams, long j2, OriginNameParams originNameParams2, long j3, OriginNameParams originNameParams3) {
        this.ownerId = str;
        this.ownerName = str2;
        this.sourceValue = k66Var;
        this.createdAt = j;
        this.verified = z;
        this.label = str3;
        this.primaryAddress = originNameParams;
        this.updatedAt = j2;
        this.secondaryAddress = originNameParams2;
        this.expiresAt = j3;
        this.tertiaryAddress = originNameParams3;
    }
}
