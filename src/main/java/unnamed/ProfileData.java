/*
 * Value object of a set of extra sizes plus a maximum width and height, compared and hashed on all
 * three fields.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ProfileData {
    public final LinkedHashSet extraSizes;
    public final int maxWidth;

    public final int maxHeight;

    public ProfileData(LinkedHashSet linkedHashSet, int i, int i2) {
        this.extraSizes = linkedHashSet;
        this.maxWidth = i;
        this.maxHeight = i2;
    }

    /**
     * Set equality ignores insertion order, so two instances with the same sizes in a different
     * order are equal; a null extraSizes makes this throw unless both references are the same
     * object.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData) obj;
        return this.extraSizes.equals(profileData.extraSizes) && this.maxWidth == profileData.maxWidth && this.maxHeight == profileData.maxHeight;
    }

    public final int hashCode() {
        return Integer.hashCode(this.maxHeight) + UrlBuilder2.hashCombine(this.maxWidth, this.extraSizes.hashCode() * 31, 31);
    }

    public final String toString() {
        return "ProfileData(extraSizes=" + this.extraSizes + ", maxWidth=" + this.maxWidth + ", maxHeight=" + this.maxHeight + ')';
    }
}
