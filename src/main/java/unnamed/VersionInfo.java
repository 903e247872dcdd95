/*
 * Parcelable record of three version ints, a flags int and a long timestamp. writeToParcel writes
 * them as numbered fields 2 to 6 between an opened object header and its finish call. Reading is
 * handled by CREATOR, a ParcelCreator built with 27.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfo extends BaseParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelCreator(27);

    public int majorVersion;
    public final int minorVersion;
    public final int patchVersion;
    public final long timestamp;
    public final int flags;

    /**
     * The constructor takes flags before timestamp, while the parcel writes timestamp as field 5
     * before flags as field 6.
     */
    public VersionInfo(int major, int minor, int patch, int flags, long timestamp) {
        this.majorVersion = major;
        this.minorVersion = minor;
        this.patchVersion = patch;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 2, this.majorVersion);
        ParcelWriter.writeInt(dest, 3, this.minorVersion);
        ParcelWriter.writeInt(dest, 4, this.patchVersion);
        ParcelWriter.writeLong(dest, 5, this.timestamp);
        ParcelWriter.writeInt(dest, 6, this.flags);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
