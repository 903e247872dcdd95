/*
 * Relays each image-available event from an ImageReader to an executor. Under the session's lock
 * it checks that the ImageSession is still open. If so it queues an ImageCallbackTask carrying the
 * session and the consumer, and once the session is closed events are dropped.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final ImageSession session;
    public final Executor executor;
    public final Consumer2 callback;

    public ImageAvailableDispatcher(ImageSession imageSession, Executor executor, Consumer2 consumer) {
        this.session = imageSession;
        this.executor = executor;
        this.callback = consumer;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageSession imageSession = this.session;
        Executor executor = this.executor;
        Consumer2 consumer = this.callback;
        Object obj = imageSession.lock;
        // Holding the session lock makes the closed check and the task submission one step with
        // respect to other code that synchronizes on the same lock.
        synchronized (obj) {
            if (!imageSession.closed) {
                executor.execute(new ImageCallbackTask(imageSession, 0, consumer));
            }
        }
    }
}
