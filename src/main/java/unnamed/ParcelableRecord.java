/*
 * Parcelable record of a title, a subtitle and a count, written as one tagged block through
 * ParcelWriter, with CREATOR built by IndexedCreator using 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new IndexedCreator(23);

    public final String title;
    public final String subtitle;
    public final int count;

    public ParcelableRecord(final int count, final String title, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    @Override
    public final void writeToParcel(final Parcel to, final int flags) {
        // begin opens the block and returns its position, which finish needs in order to close the
        // block. The three fields, tagged 1 to 3, must be written between these two calls.
        final int position = ParcelWriter.begin(to, 20293);
        ParcelWriter.writeString(to, 1, title);
        ParcelWriter.writeString(to, 2, subtitle);
        ParcelWriter.writeInt(to, 3, count);
        ParcelWriter.finish(to, position);
    }

}
