/*
 * Saved state that carries one nested Parcelable after the superclass's own state, so reading and
 * writing must keep that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedParcelableState extends ParcelableBase {

    public static final Parcelable.Creator<SavedParcelableState> CREATOR = new SavedStateCreator(5);
    public Parcelable parcelable;

    public SavedParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null)
            loader = RecyclerView.LayoutManager.class.getClassLoader();
        parcelable = source.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.parcelable, 0);
    }

    public SavedParcelableState(Parcelable superState) {
        // parcelable stays null here until it is assigned.
        super(superState);
    }
}
