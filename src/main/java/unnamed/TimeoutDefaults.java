/*
 * Fixed durations computed once: a 10-second short timeout, a 30-minute long timeout, a
 * 500-millisecond poll interval that also serves as the poll delay, and a two-step backoff
 * schedule.
 */
package unnamed;

public abstract class TimeoutDefaults {

    public static final long longTimeout;
    public static final BackoffStep[] backoffSchedule;
    public static final long pollInterval;
    public static final long pollDelay;
    public static final long shortTimeout;

    static {
        BackoffStepCompanion companion = BackoffStep.DEFAULT;
        shortTimeout = DurationConversions.toDuration(10, DurationScale.SECONDS);
        // Array order is the schedule order: index 0 holds 2 minutes and index 1 holds 5 minutes.
        BackoffStep[] steps = new BackoffStep[2];
        DurationScale minutes = DurationScale.MINUTES;
        longTimeout = DurationConversions.toDuration(30, minutes);
        pollInterval = DurationConversions.toDuration(500, DurationScale.MILLISECONDS);
        pollDelay = pollInterval;
        long twoMinutes = DurationConversions.toDuration(2, minutes);
        steps[0] = new BackoffStep(twoMinutes);
        long fiveMinutes = DurationConversions.toDuration(5, minutes);
        steps[1] = new BackoffStep(fiveMinutes);
        backoffSchedule = steps;
    }
}
