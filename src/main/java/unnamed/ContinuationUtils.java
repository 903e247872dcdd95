/*
 * Resumes a continuation with a result, choosing between dispatching it, queueing it on the
 * current event loop, or running it in place. For an rt0, isDispatchNeeded decides whether
 * dispatchSafely hands it to its dispatcher. Otherwise the loop from jy3.a() either queues it or
 * resumes it inside an addWindow/releaseWindow pair. Both dispatcher helpers wrap any throwable in
 * an ot0 and rethrow it unchecked.
 */
package unnamed;

import kotlin.coroutines.Continuation;
public abstract class ContinuationUtils {
    public static final Sentinel UNDEFINED = new Sentinel("UNDEFINED", 2);
    public static final Sentinel REUSABLE_CLAIMED = new Sentinel("REUSABLE_CLAIMED", 2);

    public static final void resumeCancellable(Continuation continuation, Object value) {
        Object obj;
        if (continuation instanceof rt0) {
            rt0 dispatchedContinuation = (rt0) continuation;
            CoroutineDispatcherBase coroutineDispatcherBase = dispatchedContinuation.d;
            ContinuationBase2 continuationC = dispatchedContinuation.e;
            // A value carrying a failure becomes a CompletedFailure built from its throwable; a
            // success value passes on as is.
            Throwable thrExceptionOrNull = ResultUtils.exceptionOrNull(value);
            if (thrExceptionOrNull == null) {
                obj = value;
            } else {
                obj = new CompletedFailure(thrExceptionOrNull, false);
            }
            // The dispatch and queue paths store the outcome in f and set c to 1 before handing
            // the rt0 over, because it is resumed later rather than here.
            if (isDispatchNeeded(coroutineDispatcherBase, continuationC.getContext())) {
                dispatchedContinuation.f = obj;
                dispatchedContinuation.c = 1;
                dispatchSafely(coroutineDispatcherBase, continuationC.getContext(), dispatchedContinuation);
                return;
            }

            TaskQueueBase taskQueueBaseCurrentEventLoop = jy3.a();
            // At or above 0x100000000L the rt0 is only queued on this loop; below it the resume
            // runs on this thread.
            if (taskQueueBaseCurrentEventLoop.availableWindow >= 0x100000000L) {
                dispatchedContinuation.f = obj;
                dispatchedContinuation.c = 1;
                taskQueueBaseCurrentEventLoop.enqueue(dispatchedContinuation);
                return;
            } else {
                taskQueueBaseCurrentEventLoop.addWindow(true);
                try {
                    CancellableTask cancellableTask = (CancellableTask) continuationC.getContext().get(CapacityPool.KEY);
                    // An inactive CancellableTask under CapacityPool.KEY makes the rt0 resume with
                    // its cancellation cause, and the original value is dropped.
                    if (cancellableTask != null && !cancellableTask.isActive()) {
                        dispatchedContinuation.c(ResultChecks.wrap(cancellableTask.getCancellationCause()));
                    } else {
                        Object objUpdateThreadState;
                        h34 undispatchedCoroutine;
                        Object obj2 = dispatchedContinuation.g;
                        Continuation3 context = continuationC.getContext();
                        objUpdateThreadState = hy3.c(context, obj2);
                        // The value from hy3.c is passed back to hy3.a in the finally block unless
                        // undispatchedCoroutine exists and its n0() returns false.
                        if (objUpdateThreadState != hy3.a) {
                            undispatchedCoroutine = vn5.c(continuationC, context, objUpdateThreadState);
                        } else {
                            undispatchedCoroutine = null;
                        }
                        try {
                            continuationC.c(value);
                        } finally {
                            if (undispatchedCoroutine == null || undispatchedCoroutine.n0()) {
                                hy3.a(context, objUpdateThreadState);
                            }
                        }
                    }
                    // Calls runNext until it returns false, still inside the window opened above.
                    while (taskQueueBaseCurrentEventLoop.runNext()) {
                    }
                } catch (Throwable th) {
                    // A throwable from the resume or the drain goes to the rt0's j method instead
                    // of propagating, and releaseWindow still runs.
                    dispatchedContinuation.j(th);
                } finally {
                    taskQueueBaseCurrentEventLoop.releaseWindow(true);
                }
                return;
            }
        } else {
            // Other continuations skip dispatch and get the raw value, so a failure is not wrapped
            // here.
            continuation.c(value);
        }
    }

    public static final void dispatchSafely(CoroutineDispatcherBase coroutineDispatcherBase, Continuation3 continuation3, Runnable runnable) {
        try {
            try {
                coroutineDispatcherBase.dispatchTask(continuation3, runnable);
                return;
            } catch (Throwable th) {
                // Example: if dispatchTask throws an IllegalStateException, the caller gets an ot0
                // built from it, this dispatcher and the context; the outer catch only passes that
                // ot0 on.
                throw new ot0(th, coroutineDispatcherBase, continuation3);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static final boolean isDispatchNeeded(CoroutineDispatcherBase coroutineDispatcherBase, Continuation3 continuation3) {
        try {
            try {
                return coroutineDispatcherBase.isDispatchNeeded(continuation3);
            } catch (Throwable th) {
                throw new ot0(th, coroutineDispatcherBase, continuation3);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T lets a checked throwable leave unchanged, and the RuntimeException return
        // type lets callers write throw rethrow(th) to end a branch.
        throw (T) th;
    }
}
