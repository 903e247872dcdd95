package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayHolder extends BaseParcelable {

    public static final Parcelable.Creator<FloatArrayHolder> CREATOR = new FloatArrayCreator(15);

    public final float[] values;

    public FloatArrayHolder(float[] values) {
        this.values = values;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public final void writeToParcel(
            Parcel dest,
            int flags) {
        // The outer header wraps all fields. A null array writes no field 1 at all, so a reader
        // has to treat field 1 as optional.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        float[] values = this.values;
        if (values != null) {
            int start2 = ParcelWriter.beginObjectHeader(dest, 1);
            dest.writeFloatArray(values);
            ParcelWriter.finishObjectHeader(dest, start2);
        }
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
