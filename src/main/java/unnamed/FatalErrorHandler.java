package unnamed;

/**
 * Only JobCancelledError, or a subclass, counts as handled.
 */
public final class FatalErrorHandler extends BaseRetryHandler {

    /** Cancellation is treated as handled; any other error is passed on to {@code s}. */
    @Override
    public final boolean w(Throwable t) {
        if (t instanceof JobCancelledError) {
            return true;
        }
        return super.s(t);
    }

    public FatalErrorHandler(Continuation downstreamSubscriber, Continuation3 consumer) {
        super(downstreamSubscriber, consumer);
    }
}
