/*
 * Adapts a CaptureResult2 to ImageInfo, forwarding the tag bundle and timestamp to it while
 * reporting fixed values for rotation and transform.
 */
package app.camera;

import app.core.ImageInfo;

import capture.TagBundle;
import capture.CaptureResult2;

import android.graphics.Matrix;

public final class ImageInfoAdapter implements ImageInfo {
    public final CaptureResult2 delegate;

    public ImageInfoAdapter(CaptureResult2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TagBundle getTagBundle() {
        return delegate.getTagBundle();
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final int getRotationDegrees() {
        // Rotation is always reported as 0, whatever the delegate holds.
        return 0;
    }

    @Override
    public final Matrix getSensorToBufferTransformMatrix() {
        // A new identity matrix is built on each call, so callers may modify it.
        return new Matrix();
     }
}
