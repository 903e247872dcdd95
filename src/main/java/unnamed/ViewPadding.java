/*
 * Immutable four-sided padding value with field-by-field equality, a matching hash code and a
 * labeled toString.
 */
package unnamed;

public final class ViewPadding {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ViewPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewPadding)) {
            return false;
        }
        ViewPadding viewPadding = (ViewPadding) obj;
        if (this.left != viewPadding.left) {
            return false;
        }
        if (this.top != viewPadding.top) {
            return false;
        }
        if (this.right != viewPadding.right) {
            return false;
        }
        return this.bottom == viewPadding.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in the order left, top, right, bottom with multiplier 31, so equal
        // paddings hash alike and swapping two sides usually changes the hash.
        int hash = Integer.hashCode(this.left) * 31;
        hash = HashHelper.accumulate(this.top, hash, 31);
        hash = HashHelper.accumulate(this.right, hash, 31);
        return Integer.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        // labeledPair supplies the text for left and top and the label for right; the right and
        // bottom values are appended after it.
        return StringHelper.labeledPair(this.left, this.top, "ViewPadding(left=", ", top=", ", right=")
                .append(this.right).append(", bottom=").append(this.bottom).append(")").toString();
    }
}
