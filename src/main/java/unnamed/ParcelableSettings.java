/*
 * Carries six int bounds, an enabled flag and a label across a Parcel; writeToParcel writes them
 * with ParcelWriter, and the shared CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new SharedParcelableCreator(29);
    public boolean enabled;
    public int width;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field goes out under its own id, 2 through 9, and the offset returned by
        // beginHeader must reach finishHeader after the last field is written.
        int headerOffset = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.width);
        ParcelWriter.writeInt(parcel, 3, this.height);
        ParcelWriter.writeInt(parcel, 4, this.left);
        ParcelWriter.writeInt(parcel, 5, this.top);
        ParcelWriter.writeInt(parcel, 6, this.right);
        ParcelWriter.writeInt(parcel, 7, this.bottom);
        ParcelWriter.writeBoolean(parcel, 8, this.enabled);
        ParcelWriter.writeString(parcel, 9, this.label);
        ParcelWriter.finishHeader(parcel, headerOffset);
    }

    public int height;
    public int left;
    public String label;
    public int top;
    public int right;
    public int bottom;
}
