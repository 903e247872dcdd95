/* Stand-in for Yandex MapKit (map renderer, not served by the registry): icon of a placemark. */
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public class ImageProvider {
    public final Bitmap bitmap;

    private ImageProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap);
    }
}
