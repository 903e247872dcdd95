/*
 * Pairs a user agent with a list of used dates in final fields, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null userAgent fails with a NullPointerException carrying "Null userAgent"; usedDates
        // is not checked.
        if (userAgent == null) {
            java.util.Objects.requireNonNull(null, "Null userAgent");
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof HeartBeatResult) {
            HeartBeatResult result = (HeartBeatResult) other;
            if (this.userAgent.equals(result.userAgent) && this.usedDates.equals(result.usedDates)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // (userAgent hash XOR 1000003) times 1000003, then XOR with the list's hash.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
