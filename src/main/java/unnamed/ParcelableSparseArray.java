/*
 * A SparseArray of Parcelables that can cross a Parcel. writeToParcel writes the size, the key
 * array and then the value array, and the Parcel constructor reads them back in that order; for
 * example {3→a, 7→b} travels as 2, [3, 7], [a, b].
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable
{
    public ParcelableSparseArray(final Parcel parcel, final ClassLoader classLoader) {
        final int int1 = parcel.readInt();
        // Sized from the stored count so readIntArray gets an array of the written length.
        final int[] array = new int[int1];
        parcel.readIntArray(array);
        // The class loader is used to rebuild the values.
        final Parcelable[] parcelableArray = parcel.readParcelableArray(classLoader);
        for (int i = 0; i < int1; ++i) {
            this.put(array[i], parcelableArray[i]);
        }
    }

    public ParcelableSparseArray() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int size = this.size();
        final int[] array = new int[size];
        final Parcelable[] array2 = new Parcelable[size];
        // Keys come out in SparseArray order, which is ascending.
        for (int i = 0; i < size; ++i) {
            array[i] = this.keyAt(i);
            array2[i] = (Parcelable)this.valueAt(i);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(array);
        parcel.writeParcelableArray(array2, n);
    }

    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelCreator(4);
}
