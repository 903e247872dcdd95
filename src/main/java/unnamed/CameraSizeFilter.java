/*
 * Filters a wrapped camera format query so that format 4101 looks unsupported while the quirk
 * registry holds PixelJpegRSupportedQuirk. In that case it is dropped from the format list,
 * reports a zero minimum frame duration and has no size list. Without the quirk, or for any other
 * format, each call returns the superclass result.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class CameraSizeFilter extends ObjectWrapper {
    public CameraSizeFilter(Object obj) {
        super(obj);
    }

    @Override
    public final Integer[] getOutputFormatsBoxed() {
        Integer[] numArr = super.getOutputFormatsBoxed();
        // A null format array is passed through unchanged rather than filtered.
        if (!hasPixelJpegRQuirk() || numArr == null) {
            return numArr;
        }
        // Drop format 4101 (JPEG_R) while the quirk is present
        ArrayList arrayList = new ArrayList();
        for (Integer num : numArr) {
            if (num.intValue() != 4101) {
                arrayList.add(num);
            }
        }
        return (Integer[]) arrayList.toArray(new Integer[0]);
    }

    @Override
    public final long getMinFrameDuration(int i, Size size) {
        // Fails fast with a NullPointerException on a null size.
        size.getClass();
        if (i != 4101 || !hasPixelJpegRQuirk()) {
            return super.getMinFrameDuration(i, size);
        }
        return 0L;
    }

    @Override
    public final Size[] getSupportedSizes(int i) {
        if (i != 4101 || !hasPixelJpegRQuirk()) {
            return super.getSupportedSizes(i);
        }
        return null;
    }

    public static boolean hasPixelJpegRQuirk() {
        return DeviceQuirkRegistry.getQuirks().get(PixelJpegRSupportedQuirk.class) != null;
    }
}
