/*
 * Carries a pager's current position and its adapter's saved state across a save and restore. The
 * position and then the adapter state are written after the base fields, and the parcel
 * constructor reads them back in that same order.
 */
package pager;

import app.core.UrlBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import state.BaseSavedState;
import state.StateCreator;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(11);
    public Parcelable adapterState;
    public ClassLoader loader;
    public int position;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, which is used to read the adapter
        // state and is kept in loader.
        classLoader = classLoader == null ? SavedState.class.getClassLoader() : classLoader;
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
        this.loader = classLoader;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return UrlBuilder.concat(sb, this.position, "}");
    }

    @Override // state.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        // The order must match the parcel constructor: int first, then the parcelable.
        parcel.writeParcelable(this.adapterState, i);
    }
}
