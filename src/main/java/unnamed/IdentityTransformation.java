/*
 * Returns the input node untouched at any requested width and height and adds nothing to the disk
 * cache key; INSTANCE is the shared singleton.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Node transform(Context context, Node node, int width, int height) {
        return node;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
