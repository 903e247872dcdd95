/*
 * Layout parameters that carry flex-item settings next to the standard size and margins, and
 * expose them through FlexItem. The flex settings are order, grow and shrink factors, alignment,
 * basis percent, minimum and maximum sizes, and a wrap-before flag. writeToParcel writes the
 * values field by field, and the creator built from ParcelableCreator(13) reads them back. The
 * constructors only pass through to MarginLayoutParams, so every flex field starts at Java's zero
 * default until it is set.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexItemLayoutParams extends ViewGroup.MarginLayoutParams implements FlexItem {
    /**
     * The creator must read values in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<FlexItemLayoutParams> CREATOR = new ParcelableCreator(13);
    public int order;
    public float flexGrow;
    public float flexShrink;
    public int alignSelf;
    public float flexBasisPercent;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public boolean wrapBefore;

    /**
     * The margin getters read the MarginLayoutParams fields directly, so margins set through
     * setMargins are reported here.
     */
    @Override
    public final int getMarginBottom() {
        return this.bottomMargin;
    }

    @Override
    public final int getMarginLeft() {
        return this.leftMargin;
    }

    @Override
    public final int getMarginTop() {
        return this.topMargin;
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
        return this.rightMargin;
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

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    /**
     * Returns the raw layout height, which may be a ViewGroup.LayoutParams constant such as
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels; getWidth works the same way.
     */
    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelf;
    }

    @Override
    public final float getFlexShrink() {
        return this.flexShrink;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order is the parcel format: nine flex values, the wrap flag, then bottom,
        // left, right and top margins, then height and width. Reordering breaks the matching read
        // in the creator.
        parcel.writeInt(this.order);
        parcel.writeFloat(this.flexGrow);
        parcel.writeFloat(this.flexShrink);
        parcel.writeInt(this.alignSelf);
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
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
     * Sets width and height only. The flex fields stay 0, so flexShrink and maxWidth, for example,
     * are 0 unless set later.
     */
    public FlexItemLayoutParams(int i, int i2) {
        super(i, i2);
    }

    /**
     * Reads only the standard size and margin attributes; no flex attribute is read here.
     */
    public FlexItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlexItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * Copies size and margins only. When the source is itself a FlexItemLayoutParams, its flex
     * values are not carried over.
     */
    public FlexItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
