/*
 * Parcelable value holding a position and a selected flag. Its equals and hashCode cover exactly
 * those two fields, and it serializes through ParcelWriter's header-framed format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableState extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new StateCreator(22);
    public int position;
    public boolean selected;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParcelableState)) {
            return false;
        }
        ParcelableState other = (ParcelableState) obj;
        int i = this.position;
        // Comparing the boxed Booleans gives the same result as selected == other.selected.
        return i == other.position && Boolean.valueOf(this.selected).equals(Boolean.valueOf(other.selected));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.position), Boolean.valueOf(this.selected)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start offset that endHeader needs to close the frame. Position
        // is written under field id 2 and selected under id 3, and a reader must use the same ids.
        int start = ParcelWriter.beginHeader(dest, 20293);
        int i = this.position;
        ParcelWriter.writeInt(dest, 2, i);
        boolean isSelected = this.selected;
        ParcelWriter.writeBoolean(dest, 3, isSelected);
        ParcelWriter.endHeader(dest, start);
    }
}
