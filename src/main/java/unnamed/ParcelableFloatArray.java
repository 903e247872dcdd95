/*
 * Parcelable holder of a float array, an int mode and a boolean flag, written as one header-framed
 * block with numbered fields 1 to 3; CREATOR is a ParcelCreators instance chosen by code 14.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatArray extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableFloatArray> CREATOR = new ParcelCreators(14);
    public final float[] values;
    public final int mode;
    public final boolean enabled;

    public ParcelableFloatArray(float[] values, int mode, boolean enabled) {
        this.values = values;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The outer header with id 20293 is opened first, and endHeader with its returned start
        // closes it only after every field is written.
        int start = ParcelWriter.beginHeader(dest, 20293);
        float[] v1 = this.values;
        // A null array writes no field 1 at all, rather than an empty one.
        if (v1 != null) {
            int inner = ParcelWriter.beginHeader(dest, 1);
            dest.writeFloatArray(v1);
            ParcelWriter.endHeader(dest, inner);
        }
        ParcelWriter.writeInt(dest, 2, this.mode);
        ParcelWriter.writeBoolean(dest, 3, this.enabled);
        ParcelWriter.endHeader(dest, start);
    }
}
