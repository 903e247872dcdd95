/*
 * Parcelable list of integers, written as field 1 inside a header block. ofValue builds a
 * one-element list from a code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends BaseParcelable {

    public static final Parcelable.Creator<IntListParcelable> CREATOR = new SafeParcelCreator(23);
    public final List items;

    public IntListParcelable(ArrayList items) {
        this.items = items;
    }

    /**
     * Only the first value's code is kept: codes 5 and 7 yield [5]. Calling with no values throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IntListParcelable ofValue(CodedValue... values) {
        ArrayList list = new ArrayList(1);
        int code = values[0].code;
        list.add(code);

        return new IntListParcelable(list);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        List items = this.items;
        // A null list leaves field 1 out entirely rather than writing an empty list.
        if (items != null) {
            int listHeader = ParcelWriter.beginHeader(parcel, 1);
            int size = items.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; ++i) {
                // Each element must be an Integer; any other type throws ClassCastException, and a
                // null element throws NullPointerException.
                parcel.writeInt(((Integer) items.get(i)).intValue());
            }
            ParcelWriter.finishHeader(parcel, listHeader);
        }
        ParcelWriter.finishHeader(parcel, header);
    }
}
