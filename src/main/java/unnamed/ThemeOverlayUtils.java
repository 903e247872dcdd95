/*
 * Wraps a Context in a ThemedContextWrapper when the view attributes or default style name a
 * material theme overlay. It also encodes a longitude/latitude pair into a 64-bit cell id by
 * repeated bisection. The four-argument wrap delegates with no extra attributes. The overlay is
 * read first. Only when it is non-zero and not already applied are the extra-attribute styles and
 * then the view's theme layered onto the wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.obnerix.android.R;

public abstract class ThemeOverlayUtils {
    /**
     * Index 0 is the platform theme attribute and index 1 the app one; wrap prefers index 0.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return wrap(context, set, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int[] extraAttrs) {
        int[] overlayIds = new int[1];
        TypedArray array = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        overlayIds[0] = array.getResourceId(0, 0);
        array.recycle();
        int overlayId = overlayIds[0];
        // Skips re-wrapping a context whose wrapper already carries this overlay, so nested views
        // do not stack identical wrappers.
        boolean alreadyApplied = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResId == overlayId;
        if (overlayId != 0 && !alreadyApplied) {
            ThemedContextWrapper wrapper = new ThemedContextWrapper(overlayId, context);
            int length = extraAttrs.length;
            int[] extraStyles = new int[length];
            // obtainStyledAttributes is skipped when no extra attributes were passed.
            if (extraAttrs.length > 0) {
                TypedArray extraArray = context.obtainStyledAttributes(set, extraAttrs, defStyleAttr, defStyleRes);
                for (int index = 0; index < extraAttrs.length; index++) {
                    extraStyles[index] = extraArray.getResourceId(index, 0);
                }
                extraArray.recycle();
            }
            // Each non-zero extra style is forced onto the theme in array order, so a later one
            // wins on shared attributes.
            for (int index = 0; index < length; index++) {
                int style = extraStyles[index];
                if (style != 0) {
                    wrapper.getTheme().applyStyle(style, true);
                }
            }
            TypedArray themeArray = context.obtainStyledAttributes(set, themeAttrs);
            int themeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The app attribute is used only when the platform theme attribute is absent.
            if (themeId == 0) {
                themeId = appThemeId;
            }
            // Applied last, after the extra styles, so the view's own theme overrides them.
            if (themeId != 0) {
                wrapper.getTheme().applyStyle(themeId, true);
            }
            return wrapper;
        }
        // With no overlay, or the same overlay already applied, the original context comes back
        // unchanged.
        return context;
    }

    // Interleaves longitude and latitude bisection bits (longitude first) into one 64-bit cell id
    public static long encodeLocation(double longitude, double latitude) {
        double minLat = -90.0;
        double maxLat = 90.0;
        double minLon = -180.0;
        double maxLon = 180.0;
        long bits = 0L;
        boolean longitudeTurn = true;
        // The mask walks from bit 63 down to bit 33, 31 rounds in all. Longitude takes the 16 odd
        // rounds (bits 63, 61, ..., 33) and latitude the 15 even ones.
        for (long mask = Long.MIN_VALUE; mask != 4294967296L; mask >>>= 1) {
            if (longitudeTurn) {
                double mid = (minLon + maxLon) / 2.0;
                // A value on the midpoint goes to the upper half. For example, longitude 0 against
                // midpoint 0 sets bit 63.
                if (longitude >= mid) {
                    bits |= mask;
                    minLon = mid;
                } else {
                    maxLon = mid;
                }
            } else {
                double mid = (minLat + maxLat) / 2.0;
                if (latitude >= mid) {
                    bits |= mask;
                    minLat = mid;
                } else {
                    maxLat = mid;
                }
            }
            longitudeTurn = !longitudeTurn;
        }
        // Shifting right by 5 moves the 31 bits to positions 58 down to 28. That frees bits 62 to
        // 59 for the fixed prefix and leaves bit 63 clear.
        return bits >>> 5 | 0x7800000000000000L;
    }
}
