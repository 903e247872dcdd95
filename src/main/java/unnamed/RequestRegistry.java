/*
 * Keeps pending ListenerEntry objects and delivers capture results to them. On completion, an
 * entry whose config is closed waits for its target frame number, while an open entry is matched
 * against the request timestamp and the frame info; delivered entries are removed. Abort, device
 * error and disconnect cancel every entry but leave it in the list.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry that tracks pending {@link ListenerEntry} items and fans out capture events
 * to matching listeners.
 */
public final class RequestRegistry implements CaptureResultListener, CaptureLifecycleListener {

    /**
     * Iterators see a snapshot of the list, so removing entries inside the loops below does not
     * disturb iteration.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Called on capture result arrival. Completes all listeners whose request matches this result.
     */
    @Override
    public final void onCaptureCompleted(ConfigSnapshot request, long frameNumber, FrameInfo2 result) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listener = (ListenerEntry) it.next();
            if (listener.config.isClosed()) {
                FrameId frameId = listener.frameId;
                // For example, with target frame 10, frame 9 keeps the entry and frame 10 delivers
                // and removes it; a closed entry with no frame id is removed without delivery.
                if (frameId != null && frameNumber >= frameId.frameNumber) {
                    listener.callback.onCaptured(result);
                } else if (frameId != null) {
                    continue;
                }
                this.listeners.remove(listener);
            } else {
                Object frameInfo = result.cameraInfo;
                if (!listener.matches(request.getTimestamp(), frameInfo)) {
                    continue;
                }
                listener.callback.onCaptured(result);
                this.listeners.remove(listener);
            }
        }
    }

    @Override
    public final void onCaptureFailed(ConfigSnapshot request, long frameNumber, CaptureFailure failure) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry next = (ListenerEntry) it.next();
            if (!next.config.isClosed()) {
                // The result of the match is not used, and nothing is removed here.
                next.matches(request.getTimestamp(), failure);
            }
        }
    }

    @Override
    public final void onAborted() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).cancel();
        }
    }

    @Override
    public final void onDeviceError() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).cancel();
        }
    }

    @Override
    public final void onDisconnected() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).cancel();
        }
    }

    @Override
    public final void onCaptureStarted(ConfigSnapshot request) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            long timestamp = request.getTimestamp();
            // The entry is locked so that only the first capture start sets its timestamp.
            synchronized (entry) {
                if (entry.timestamp == null) {
                    entry.timestamp = new FrameTimestamp(timestamp);
                }
            }
        }
    }
}
