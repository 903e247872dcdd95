/*
 * Parcelable that pairs an int with a string array, written as a header-framed object in which
 * field 1 is the int and field 2 is the array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringArrayParcelable> CREATOR = new CreatorFactory(2);
    public final int value;
    public final String[] strings;

    public StringArrayParcelable(int value, String[] strings) {
        this.value = value;
        this.strings = strings;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after all fields, which
        // closes the header.
        int position = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, value);
        ParcelWriter.writeStringArray(parcel, 2, strings);
        ParcelWriter.finishObjectHeader(parcel, position);
    }
}
