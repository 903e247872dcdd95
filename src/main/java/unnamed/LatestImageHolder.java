/*
 * a() pulls the next image from the reader, and e() decides under mLock whether to forward, cache
 * or close it. c() closes any cached image. mLatestImage marks the image handed on, and
 * mLatestImageProxy holds the single newer one waiting.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands one image at a time to {@code b}. While that image is pending, a newer image
 * replaces the single cached one; all other images are closed.
 */
public final class LatestImageHolder extends as1 {

    public final Object mLock = new Object();
    public final Executor executor;
    public CloseOnce mLatestImage;
    public ImageBuffer mLatestImageProxy;

    public LatestImageHolder(Executor ex) {
        executor = ex;
    }

    @Override
    public final void c() {
        synchronized (mLock) {
            var image = this.mLatestImageProxy;
            if (image != null) {
                image.close();
                this.mLatestImageProxy = null;
            }
        }
    }

    @Override
    public final ImageBuffer a(ImageProxy2 reader) {
        return reader.getImage();
    }

    @Override
    public final void e(ImageBuffer image) {
        synchronized (mLock) {
            // When u is false, each arriving image is closed at once.
            if (u) {
                if (mLatestImage != null) {
                    // With a pending image at timestamp 100, an arrival at 100 or 90 is closed.
                    // One at 120 closes any earlier cached image and takes its place.
                    if (image.getImageInfo().getTimestamp() <= mLatestImage.image.getImageInfo().getTimestamp()) {
                        image.close();
                    } else {
                        var cached = this.mLatestImageProxy;
                        if (cached != null) {
                            cached.close();
                        }
                        this.mLatestImageProxy = image;
                    }
                    return;
                }
                // The wrapped image is recorded as pending before b runs, so later arrivals take
                // the timestamp path above.
                CloseOnce guard = new CloseOnce(image, this);
                mLatestImage = guard;
                PendingResult result = b(guard);
                ConfigurableHandler handler = new ConfigurableHandler(19, guard);
                ExecutorSource least = ExecutorSource.getInstance();
                result.addListener(new ResumeTask(result, 0, handler), least);
                return;
            }
            image.close();
        }
    }
}
