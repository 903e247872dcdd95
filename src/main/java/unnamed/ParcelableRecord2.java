/*
 * Carries five values (an int id, a label, a timestamp, a count and a flag) and writes them into a
 * Parcel as numbered fields inside a header block, with CREATOR supplied by
 * ParcelableCreatorFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new ParcelableCreatorFactory(26);
    public final int id;
    public final String label;
    public final long timestamp;
    public final int count;
    public final boolean enabled;

    public ParcelableRecord2(int id, int count, long timestamp, String label, boolean enabled) {
        super();
        this.id = id;
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Fields are numbered 1 to 5 in write order, which differs from the constructor's
        // parameter order (id, count, timestamp, label, enabled). endHeader closes the block
        // opened by beginHeader.
        ParcelWriter.writeInt(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeLong(parcel, 3, this.timestamp);
        ParcelWriter.writeInt(parcel, 4, this.count);
        ParcelWriter.writeBoolean(parcel, 5, this.enabled);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
