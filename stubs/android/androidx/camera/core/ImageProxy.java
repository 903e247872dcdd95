package androidx.camera.core;

import android.graphics.Bitmap;

/** Stand-in for CameraX's ImageProxy (camera-core isn't served): one frame. */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    Bitmap toBitmap();

    @Override
    void close();
}
