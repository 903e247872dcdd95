/*
 * Completes queued capture requests as the camera reports frame results. Each callback reads the
 * frame number, then removes entries from the head of the pending queue under its lock while their
 * frame number is at most the reported one. Each removed entry is completed and releases one slot
 * of the queue's limiter. Success completes entries with NoValue, and failure completes them
 * exceptionally. Nothing happens when the limiter has no active requests or the result carries no
 * frame number.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PendingCaptureCallback implements CaptureResultListener {
    public final PendingQueue queue;

    public PendingCaptureCallback(PendingQueue pendingQueue) {
        this.queue = pendingQueue;
    }

    @Override
    public final void onCaptureCompleted(ConfigSnapshot configSnapshot, long j, FrameInfo2 frameInfo2) {
        // An active count of 0 means nothing is outstanding, so the result is ignored without
        // taking the lock.
        if (this.queue.limiter.activeCount != 0) {
            Number number = (Integer) configSnapshot.getValue(CaptureKeys.FRAME_NUMBER);
            if (number != null) {
                PendingQueue pendingQueue = this.queue;
                int intValue = number.intValue();
                synchronized (pendingQueue.lock) {
                    ItemList2 itemList2 = pendingQueue.pending;
                    while (true) {
                        boolean isEmpty = itemList2.isEmpty();
                        // The scan stops at the first entry whose frame number is larger than the
                        // reported one. Example: pending frames 3, 5, 8 and a completed frame 5
                        // finish 3 and 5, and 8 stays queued.
                        if (isEmpty || ((PendingCapture) itemList2.first()).frameNumber > intValue) {
                            break;
                        }
                        ((PendingCapture) itemList2.first()).completer.complete(NoValue.INSTANCE);
                        if (!itemList2.isEmpty()) {
                            itemList2.remove(0);
                            // Each entry is removed and then releases exactly one limiter slot, so
                            // the active count drops by the number of entries drained.
                            this.queue.limiter.release();
                        } else {
                            throw new NoSuchElementException("List is empty.");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCaptureFailed(ConfigSnapshot configSnapshot, long j, FrameFailure frameFailure) {
        if (this.queue.limiter.activeCount != 0) {
            Number number = (Integer) configSnapshot.getValue(CaptureKeys.FRAME_NUMBER);
            if (number != null) {
                PendingQueue pendingQueue = this.queue;
                int intValue = number.intValue();
                synchronized (pendingQueue.lock) {
                    ItemList2 itemList2 = pendingQueue.pending;
                    // One Throwable, carrying the framework's failure reason, is shared by every
                    // entry drained for this failed frame.
                    Throwable th = new Throwable("Failed in framework level".concat(" with CaptureFailure.reason = " + frameFailure.getReason()));
                    while (true) {
                        boolean isEmpty = itemList2.isEmpty();
                        if (isEmpty || ((PendingCapture) itemList2.first()).frameNumber > intValue) {
                            break;
                        }
                        ((PendingCapture) itemList2.first()).completer.completeExceptionally(th);
                        if (!itemList2.isEmpty()) {
                            itemList2.remove(0);
                            this.queue.limiter.release();
                        } else {
                            throw new NoSuchElementException("List is empty.");
                        }
                    }
                }
            }
        }
    }
}
