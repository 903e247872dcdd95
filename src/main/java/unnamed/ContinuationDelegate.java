/*
 * Wraps a Continuation2 so that resuming it also manages a CallerFrame's owner slot. Cancel,
 * resume, resumeCancelled and getContext forward straight to the delegate. tryResume and
 * resumeWith clear the frame's owner through the shared OWNER_UPDATER and pass callbacks that
 * refer back to this wrapper and the frame.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ContinuationDelegate implements ResumableTask, CancellationWaiter {
    public final CallerFrame owner;
    public final Continuation2 delegate;

    public ContinuationDelegate(CallerFrame callerFrame, Continuation2 continuation) {
        this.owner = callerFrame;
        this.delegate = continuation;
    }

    @Override
    public final void cancel(WaitSegment segment, int i) {
        this.delegate.cancel(segment, i);
    }

    @Override
    public final void resume(Object obj) {
        this.delegate.resume(obj);
    }

    @Override
    public final Sentinel tryResume(Object obj, xg1 onCancellation) {
        n34 value = (n34) obj;
        CallerFrame callerFrame = this.owner;
        ResumeCallback callback = new ResumeCallback(callerFrame, this);
        Sentinel sentinel = this.delegate.tryResumeInternal(value, callback);
        // The owner is cleared only when the delegate accepts the resume and returns a non-null
        // sentinel; a null result leaves the frame untouched.
        if (sentinel != null) {
            CallerFrame.OWNER_UPDATER.set(callerFrame, null);
        }
        return sentinel;
    }

    @Override
    public final Continuation3 getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object object, xg1 fn) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CallerFrame.OWNER_UPDATER;
        CallerFrame callerFrame = this.owner;
        // Unlike tryResume, the owner is cleared unconditionally and before the delegate resumes,
        // and the delegate always receives n34.a with its own resumeMode.
        atomicReferenceFieldUpdater.set(callerFrame, null);
        ActivityCallback activityCallback = new ActivityCallback(callerFrame, this);
        Continuation2 continuation = this.delegate;
        continuation.resumeInternal(n34.a, continuation.resumeMode, new ResumeCallback(1, activityCallback));
    }

    @Override
    public final void resumeCancelled(Object obj) {
        this.delegate.resumeCancelled(obj);
    }
}
