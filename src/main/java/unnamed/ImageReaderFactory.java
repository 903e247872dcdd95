/*
 * Creates an ImageReader and wraps it in an ImageReaderHolder, passing usage flags only where the
 * platform accepts them.
 */
package unnamed;

import android.media.ImageReader;
import android.os.Build;

public abstract class ImageReaderFactory {
    public static ImageReaderHolder createImageReader(int width, int height, int format, int maxImages, long usage) {
        ImageReader imageReader;
        // The usage-flag variant needs API 29 or later. A zero usage also takes the plain
        // four-argument path.
        if (Build.VERSION.SDK_INT < 29 || usage == 0) {
            imageReader = ImageReader.newInstance(width, height, format, maxImages);
        } else {
            imageReader = BottomSheetUtils.newImageReader(width, height, format, maxImages, usage);
        }
        return new ImageReaderHolder(imageReader);
    }
}
