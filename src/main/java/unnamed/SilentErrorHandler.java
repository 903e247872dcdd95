package unnamed;

public final class SilentErrorHandler extends BaseRetryHandler {
    public SilentErrorHandler(ii0 continuation, Continuation3 retryFn) {
        super(continuation, retryFn);
    }

    @Override
    public final boolean handleError(Throwable error) {
        return false;
    }
}
