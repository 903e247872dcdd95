/*
 * Delivers one LoadJob outcome to one LoadRequest when run: action 0 reports the job's stored
 * exception through onLoadFailed, and any other action hands over the job's resource and data
 * source through onResourceReady. Both paths verify the request's state, then hold the request's
 * lock and the job's monitor, in that order. Under both locks the callback fires only if a
 * CallbackEntry for the request is still in the job's callbacks, and the job's pending count is
 * decremented either way.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final LoadRequest request;
    public final int action;

    public final LoadJob job;

    public CallbackRunnable(LoadJob job, LoadRequest request, int action) {

        this.action = action;
        this.job = job;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                LoadRequest failedRequest = this.request;
                failedRequest.stateVerifier.verify();
                synchronized (failedRequest.lock) {
                    synchronized (this.job) {
                        if (this.job.callbacks.entries.contains(new CallbackEntry(this.request, CallbackExecutors.DIRECT))) {
                            LoadJob failedJob = this.job;
                            LoadRequest callbackRequest = this.request;
                            failedJob.getClass();
                            try {
                                // An exception thrown by the request's handler is rethrown wrapped
                                // in CallbackFailedException, which leaves both synchronized
                                // blocks at once, so decrementPending below is not reached on that
                                // path.
                                callbackRequest.onLoadFailed(failedJob.exception, 5);
                            } catch (Throwable th) {
                                throw new CallbackFailedException(th);
                            }
                        }
                        this.job.decrementPending();
                    }
                }
                return;
            }
            default: {
                LoadRequest readyRequest = this.request;
                readyRequest.stateVerifier.verify();
                synchronized (readyRequest.lock) {
                    synchronized (this.job) {
                        if (this.job.callbacks.entries.contains(new CallbackEntry(this.request, CallbackExecutors.DIRECT))) {
                            // The resource is acquired before the handler receives it. After a
                            // normal return, the request's callback is removed from the job, still
                            // under both locks.
                            this.job.resource.acquire();
                            LoadJob readyJob = this.job;
                            LoadRequest callbackRequest = this.request;
                            readyJob.getClass();
                            try {
                                callbackRequest.onResourceReady(readyJob.resource, readyJob.dataSource);
                            } catch (Throwable th) {
                                throw new CallbackFailedException(th);
                            }
                            this.job.removeCallback(this.request);
                        }
                        this.job.decrementPending();
                    }
                }
                return;
            }
        }
    }
}
