/*
 * Layout parameters that carry flexbox item attributes beside the inherited size and margins. The
 * FlexItem getters read these values during layout. writeToParcel serialises the flex fields
 * first, then the margins and the size, in a fixed order. The two constructors give either an
 * explicit size or attributes taken from XML.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class FlexLayoutParams extends CustomLayoutParams implements FlexItem {
    /**
     * Built from the shared ParcelableCreator with selector 14. Whatever reads the parcel must
     * take the values in the same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<FlexLayoutParams> CREATOR = new ParcelableCreator(14);

    public boolean wrapBefore;

    /**
     * Returned as-is by getFlexGrow. It starts at the float default 0 because neither constructor
     * here sets it.
     */
    public float flexGrow;

    public int alignSelf;

    public int minWidth;

    /**
     * The basis as a fraction of the parent, not as pixels. It is read back through
     * getFlexBasisPercent.
     */
    public float flexBasisPercent;

    public float flexShrink;

    public int maxWidth;

    public int minHeight;

    public int maxHeight;

    @Override
    public final int getMarginBottom() {
        return bottomMargin;
    }

    @Override
    public final int getMarginLeft() {
        return leftMargin;
    }

    @Override
    public final int getMarginTop() {
        return topMargin;
    }

    @Override
    public final void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public final float getFlexGrow() {
        return this.flexGrow;
    }

    @Override
    public final float getFlexBasisPercent() {
        return this.flexBasisPercent;
    }

    @Override
    public final int getMarginRight() {
        return rightMargin;
    }

    @Override
    public final int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public final boolean isWrapBefore() {
        return this.wrapBefore;
    }

    @Override
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only primitives and no file descriptors.
        return 0;
    }

    @Override
    public final int getOrder() {
        // Always returns 1, whatever the instance, so every item built from this class has the
        // same order.
        return 1;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelf;
    }

    @Override
    public final float getFlexShrink() {
        return this.flexShrink;
    }

    /**
     * Writes 15 values in sequence: floats and ints for the flex attributes, one byte for
     * wrapBefore, then four margins, height and width. Changing the order, or adding a field here
     * without doing the same on the read side, would misalign every value after it.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.flexGrow);
        dest.writeFloat(this.flexShrink);
        dest.writeInt(this.alignSelf);
        dest.writeFloat(this.flexBasisPercent);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minHeight);
        dest.writeInt(this.maxWidth);
        dest.writeInt(this.maxHeight);
        // Parcel has no boolean writer in this form, so the flag is stored as the byte 1 or 0.
        dest.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        dest.writeInt(bottomMargin);
        dest.writeInt(leftMargin);
        dest.writeInt(rightMargin);
        dest.writeInt(topMargin);
        dest.writeInt(height);
        dest.writeInt(width);
    }

    @Override
    public final int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public final void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Takes the size in the same units the superclass expects. The min, max and flex fields keep
     * their Java defaults.
     */
    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
