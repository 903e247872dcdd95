/*
 * Glide bitmap transformation that scales an image with fit-center into the requested width and
 * height, identified in cache keys only by a fixed id string.
 */
package unnamed;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override // unnamed.BitmapTransformation
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.fitCenter(bitmapPool, bitmap, i, i2);
    }

    @Override // unnamed.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    /**
     * Every instance equals every other and all share one constant hash, so Glide treats any two
     * as the same transformation in memory and disk cache keys.
     */
    @Override // unnamed.Key
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override // unnamed.Key
    public final int hashCode() {
        return 1572326941;
    }
}
