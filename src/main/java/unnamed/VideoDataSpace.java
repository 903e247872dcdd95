/*
 * Immutable value holding a video encoder data space as three ints (standard, transfer and range),
 * with value equality and a few predefined constants. Two instances are equal exactly when all
 * three fields match, and hashCode mixes all three, so equal instances hash alike.
 */
package unnamed;

public final class VideoDataSpace {
    public final int range;
    public final int standard;
    public final int transfer;

    /**
     * Arguments come in the order standard, transfer, range, which differs from the order the
     * fields are declared in.
     */
    public VideoDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj == this)) {
            if (obj instanceof VideoDataSpace) {
                VideoDataSpace other = (VideoDataSpace) obj;
                if (this.standard == other.standard && this.transfer == other.transfer && this.range == other.range) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int standardValue = this.standard;
        int transferValue = this.transfer;
        int rangeValue = this.range;
        // Each field is folded in by XOR and multiplication by 1000003; int overflow simply wraps
        // around.
        return rangeValue ^ ((standardValue ^ 1000003) * 1000003 ^ transferValue) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoEncoderDataSpace{standard=");
        builder.append(this.standard);
        builder.append(", transfer=");
        builder.append(this.transfer);
        builder.append(", range=");
        // Hands range, the closing brace and the builder to UrlBuilder to finish the string.
        return UrlBuilder.appendAndBuild(this.range, "}", builder);
    }

    /**
     * These static finals are initialized in textual order when the class loads.
     */
    public static final VideoDataSpace UNKNOWN = new VideoDataSpace(0, 0, 0);
    public static final VideoDataSpace SRGB_LIMITED = new VideoDataSpace(1, 3, 2);
    public static final VideoDataSpace SRGB_FULL = new VideoDataSpace(1, 3, 1);
    public static final VideoDataSpace BT2020_FULL = new VideoDataSpace(6, 7, 1);
    public static final VideoDataSpace BT2020_LIMITED = new VideoDataSpace(6, 6, 1);
}
