/*
 * Computes a retry deadline with exponential backoff: a base delay read from a flag doubles once
 * for each attempt past the first, is capped by a maximum-delay flag, and is added to the current
 * wall-clock time in milliseconds.
 */
package unnamed;

public final class BackoffTimer {
    public int attempt;
    public long deadline;
    public final TimeProvider provider;

    public BackoffTimer(TimeProvider timeProvider) {
        this.provider = timeProvider;
        // Attempt starts at 1, so the loop in computeDeadline does not run and the first deadline
        // uses the base delay undoubled.
        this.attempt = 1;
        this.deadline = computeDeadline();
    }

    public final long computeDeadline() {
        TimeProvider timeProvider = this.provider;
        Preconditions2.checkNotNull(timeProvider);
        long longValue = ((Long) MeasurementFlags2.baseDelay.get(null)).longValue();
        long longValue2 = ((Long) MeasurementFlags2.maxDelay.get(null)).longValue();
        // Example: base 100, max 1000, attempt 5 gives 200, 400, 800, then 1600, which is clamped
        // to 1000. A negative value from long overflow also falls back to the maximum.
        for (int i = 1; i < this.attempt; i++) {
            longValue += longValue;
            if (longValue >= longValue2) {
                longValue = longValue2;
                break;
            } else if (longValue < 0) {
                longValue = longValue2;
                break;
            }
        }
        timeProvider.getClock().getClass();
        // The min still matters when the loop never runs, for instance when the base delay already
        // exceeds the maximum on attempt 1.
        return System.currentTimeMillis() + Math.min(longValue, longValue2);
    }
}
