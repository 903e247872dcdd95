/*
 * Parcelable saved state that adds the iconified flag after the base class's own data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends ParcelableBase {
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(6);
    public boolean isIconified;

    public SearchViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads the flag at the position writeToParcel puts it, after the base data; a null or
        // non-Boolean value there makes this cast or unboxing fail.
        this.isIconified = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    @Override
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeValue(Boolean.valueOf(this.isIconified));
    }

    public SearchViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
