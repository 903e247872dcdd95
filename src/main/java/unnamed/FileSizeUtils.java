/*
 * Two size checks: whether a score input declares a positive content length, and whether a file
 * descriptor's size fits under a device-specific cap.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

public abstract class FileSizeUtils {
    public static boolean hasKnownLength(ScoreInput source) {
        Long length = (Long) source.get(OptionKeys.contentLength);
        // A missing, zero or negative length all count as unknown.
        return length != null && length > 0;
    }

    public static boolean isSizeSafe(ParcelFileDescriptor parcelFileDescriptor) {
        String manufacturer = Build.MANUFACTURER;
        // Only HUAWEI and HONOR devices, matched ignoring case, are capped; every other device
        // passes without a size check.
        if (!"HUAWEI".equalsIgnoreCase(manufacturer)
                && !"HONOR".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        // The cap is 512 MiB (536,870,912 bytes), and a size equal to it still passes.
        return parcelFileDescriptor.getStatSize() <= 512 * 1024 * 1024;
    }
}
