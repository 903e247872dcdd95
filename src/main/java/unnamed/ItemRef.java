/*
 * Parcelable record of a version number and three strings, key, value and title. writeToParcel
 * writes them as numbered fields 2 to 5 inside one header-delimited block, and reading back goes
 * through the shared IndexedParcelCreator.
 */
package unnamed;
import app.model.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemRef extends BaseParcelable {
    
    public static final Parcelable.Creator<ItemRef> CREATOR = new IndexedParcelCreator(11);
    
	public int version;

	public String key;

	public String value;

	public String title;

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // The returned start position is needed by finishHeader to close the block; field numbers
        // must match what the reader expects.
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeInt(out, 2, this.version);
        ParcelWriter.writeString(out, 3, this.key);
        ParcelWriter.writeString(out, 4, this.value);
        ParcelWriter.writeString(out, 5, this.title);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
