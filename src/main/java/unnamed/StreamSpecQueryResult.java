/*
 * Value type pairing a map of stream specs with a maximum frame rate, with equality and hashing
 * over both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StreamSpecQueryResult {
    public final Map streamSpecs;
    public final int maxSupportedFrameRate;

    public boolean equals(Object otherInstance) {
        if (this == otherInstance) {
            return true;
        } else {
            if (!(otherInstance instanceof StreamSpecQueryResult)) {
                return false;
            } else {
                Map specs = this.streamSpecs;
                StreamSpecQueryResult other = (StreamSpecQueryResult) otherInstance;
                // Intrinsics.areEqual compares the maps with equals and treats two nulls as equal.
                if (!Intrinsics.areEqual(specs, other.streamSpecs)) {
                    return false;
                } else {
                    return this.maxSupportedFrameRate == other.maxSupportedFrameRate ;
                }
            }
        }
    }

    public int hashCode() {

        // For example, a map hash of 2 and a frame rate of 30 give 2 * 31 + 30 = 92. Equal
        // instances hash alike because both fields feed equals.
        return this.maxSupportedFrameRate + (this.streamSpecs.hashCode()) * 31;
    }

    public String toString() {
        return "StreamSpecQueryResult(streamSpecs=" + this.streamSpecs + ", maxSupportedFrameRate=" + this.maxSupportedFrameRate + ")";
    }

    public StreamSpecQueryResult(int maxSupportedFrameRate, Map streamSpecs) {
        // getClass throws NullPointerException on a null map, so streamSpecs is never null and
        // hashCode can dereference it.
        streamSpecs.getClass();
        this.streamSpecs = streamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }
}
