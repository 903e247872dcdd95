package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Source of images together with the {@link Surface} they are drawn to.
 */
public interface ImageProxy2 {

    ImageBuffer getImage();

    int getFormat();

    void addOnImageAvailableListener(Consumer2 listener, Executor executor);

    void close();

    int getWidth();

    int getHeight();

    void flush();

    int getRotation();

    Surface getSurface();

    ImageBuffer getLatestImage();

}
