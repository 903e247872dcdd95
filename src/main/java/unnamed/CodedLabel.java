/*
 * Parcelable pair of an integer code and a text label. writeToParcel writes the code as field 1
 * and the label as field 2 inside a header opened before them and closed after them, so the
 * reading side must use the same field numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodedLabel extends BaseParcelable {

    public static final Parcelable.Creator<CodedLabel> CREATOR = new ParcelCreator(17);
    public final int code;
    public final String label;

    public CodedLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int mode) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, code);
        ParcelWriter.writeString(parcel, 2, label);
        ParcelWriter.finishHeader(parcel, header);
    }
}
