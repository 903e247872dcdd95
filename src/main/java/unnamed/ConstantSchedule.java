/*
 * Retry schedule with a fixed timeout that refuses to retry when the call's phase is 1.
 */
package unnamed;

public final class ConstantSchedule implements TimedCallFactory {
    public final long waitMillis;

    public ConstantSchedule(long j) {
        this.waitMillis = j;
    }

    @Override
    public final RetryDecision createCall(CallState callState) {
        // Only phase 1 stops retries; any other phase, including 0, gets DEFAULT_RETRY.
        if (callState.phase == 1) {
            return RetryDecision.NO_RETRY;
        }
        return RetryDecision.DEFAULT_RETRY;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.waitMillis;
    }
}
