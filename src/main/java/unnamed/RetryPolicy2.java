/*
 * Describes how to treat a failed operation: whether to retry, the delay in milliseconds, and
 * whether to finish without reporting a failure. When completeWithoutFailure is true, the
 * constructor passes !shouldRetry to Checks.verify together with its message. Three shared
 * policies are kept: no retry, retry after 500 ms, and complete without failure.
 */
package unnamed;

public final class RetryPolicy2 {
    public static final RetryPolicy2 COMPLETE_WITHOUT_FAILURE;

    public static final RetryPolicy2 DEFAULT_RETRY;

    public static final RetryPolicy2 NO_RETRY;
    public final boolean shouldRetry;
    public final long delayMillis;
    public final boolean completeWithoutFailure;

    public RetryPolicy2(long delayMillis, boolean shouldRetry, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.delayMillis = delayMillis;
        if (completeWithoutFailure) {
            Checks.verify("shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry);
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }

    static {
        NO_RETRY = new RetryPolicy2(0L, false, false);
        DEFAULT_RETRY = new RetryPolicy2(500L, true, false);
        new RetryPolicy2(100L, true, false);
        COMPLETE_WITHOUT_FAILURE = new RetryPolicy2(0L, false, true);
    }
}
