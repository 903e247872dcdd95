/*
 * Immutable parcelable holding start and end times, an enabled flag, an extras Bundle and a label.
 * writeToParcel writes each field under its own numeric id inside a ParcelWriter header, and
 * CREATOR comes from CreatorFactory(28).
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRangeParcel extends BaseParcelable {
    public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new CreatorFactory(28);
    public final long endTime;
    public final long startTime;
    public final boolean enabled;
    public final Bundle extras;
    public final String label;

    public TimeRangeParcel(long startTime, long endTime, boolean enabled, Bundle extras, String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.extras = extras;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // endHeader closes the header at the position beginHeader returned, so each field write
        // sits between these two calls. The written ids are 1, 2, 3, 7 and 8.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeLong(parcel, 1, this.startTime);
        ParcelWriter.writeLong(parcel, 2, this.endTime);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.writeBundle(parcel, 7, this.extras);
        ParcelWriter.writeString(parcel, 8, this.label);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
