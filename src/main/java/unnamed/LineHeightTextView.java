/*
 * Text view variant that also applies a line height when a text appearance is set. The static
 * helper scans attribute indices in order and returns the first non-negative pixel size, resolving
 * theme-attribute references through the current theme. setTextAppearance uses it on indices 2 and
 * 4 of the x03.o styleable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obnerix.android.R;

public final class LineHeightTextView extends mc {
    /**
     * Returns -1 when no index gives a size. With indices 2 and 4, an absent 2 yields -1, so 4 is
     * tried next; the loop stops at the first result of 0 or more.
     */
    public static int getDimensionPixelSizeFromAttrs(Context context, TypedArray typedArray, int... iArr) {
        int i = -1;
        for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
            int i3 = iArr[i2];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, meaning the value names a theme attribute; any
            // other type, or no value, is read directly with -1 as the default.
            if (!typedArray.getValue(i3, typedValue) || typedValue.type != 2) {
                i = typedArray.getDimensionPixelSize(i3, -1);
            } else {
                int i4 = typedValue.data;
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i4});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                // The temporary theme array is recycled at once; the caller still owns and
                // recycles typedArray.
                obtainStyledAttributes.recycle();
            }
        }
        return i;
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // unnamed.mc
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // Runs only when j86.b returns true for textAppearanceLineHeightEnabled, with true passed
        // as the third argument.
        if (j86.b(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, x03.o);
            int dimensionPixelSizeFromAttrs = getDimensionPixelSizeFromAttrs(getContext(), obtainStyledAttributes, 2, 4);
            obtainStyledAttributes.recycle();
            // A negative result means neither attribute was set, so the current line height is
            // left unchanged.
            if (dimensionPixelSizeFromAttrs >= 0) {
                setLineHeight(dimensionPixelSizeFromAttrs);
            }
        }
    }
}
