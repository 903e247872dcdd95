/*
 * Holds a named rollout entry that can be parcelled, compared and printed, and each of these goes
 * through getVersion, which turns the -1 sentinel into defaultVersion.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class RolloutInfo extends BaseParcelable {

    public static final Parcelable.Creator<RolloutInfo> CREATOR = new ParcelableCreator(2);

    public final String name;

    public final int defaultVersion;

    public final long version;

    public final boolean fullyRolledOut;

    public RolloutInfo(
            String name,
            int defaultVersion,
            long version,
            boolean fullyRolledOut) {
        this.name = name;
        this.defaultVersion = defaultVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }

    public final long getVersion() {
        // -1 means unset, so version -1 with defaultVersion 4 yields 4, while the one-argument
        // constructor's version 1 yields 1.
        return ((version) == -1L ? (long) defaultVersion : version);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof RolloutInfo)) {
            RolloutInfo other = (RolloutInfo) obj;
            // The raw defaultVersion is not compared, so (n, 4, -1, false) equals (n, 0, 4, false)
            // because both resolve to version 4.
            return ((Objects.equals(name, other.name)) && (getVersion() == other.getVersion()) && (fullyRolledOut == other.fullyRolledOut));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the resolved version, which keeps hashing consistent with equals.
        return Objects.hash(name, getVersion(), fullyRolledOut);
    }

    @Override
    public final String toString() {
        MultiHolder helper = new MultiHolder(this);
        helper.addParameter(name, "name");
        helper.addParameter(getVersion(), "version");
        helper.addParameter(fullyRolledOut, "is_fully_rolled_out");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeInt(parcel, 2, defaultVersion);
        // Writes the resolved version, so the -1 sentinel is never stored in field 3, while field
        // 2 still carries defaultVersion.
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.writeBoolean(parcel, 4, fullyRolledOut);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public RolloutInfo(String name) {
        // The defaultVersion of -1 has no effect here, because version 1 is not the sentinel.
        this(name, -1, 1L, false);
    }
}
