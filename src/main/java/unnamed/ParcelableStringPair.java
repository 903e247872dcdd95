/*
 * Parcelable holder of two strings, whose CREATOR is a ParcelCreators built with argument 22.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelCreators(22);
    public final String first;
    public final String second;

    public ParcelableStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned by beginObject must be handed to endObject to close the object. The
        // two strings are written between them under field ids 1 and 2.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.endObject(parcel, header);
    }
}
