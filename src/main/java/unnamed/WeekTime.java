/*
 * Turns a millisecond timestamp into whole seconds past a fixed offset, then splits them into a
 * second within a 604800-second block, a block count modulo 1024, and the number of full
 * 1024-block cycles. Both constructor branches compute the same fields, and toString formats them
 * the same way whatever the variant.
 */
package unnamed;

import java.util.Locale;

public final class WeekTime {
    public final int variant;
    public final long gpsSeconds;
    public final int weekSecond;
    public final int weekRollover;
    public final int weekNumber;

    public WeekTime(long millis, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                // For example, 1000000000000 millis gives 684035218 seconds, weekSecond 6418, 1131
                // weeks, rollover 1 and weekNumber 107. Millis are truncated to whole seconds
                // first.
                long seconds = (millis / 1000) - 315964782;
                this.gpsSeconds = seconds;
                // Java's / and % round toward zero, so timestamps before the offset give negative
                // values in every field.
                this.weekSecond = (int) (seconds % 604800);
                int weeks = (int) (seconds / 604800);
                this.weekRollover = weeks / 1024;
                this.weekNumber = weeks % 1024;
                break;
            default:
                long otherSeconds = (millis / 1000) - 315964782;
                this.gpsSeconds = otherSeconds;
                this.weekSecond = (int) (otherSeconds % 604800);
                int otherWeeks = (int) (otherSeconds / 604800);
                this.weekRollover = otherWeeks / 1024;
                this.weekNumber = otherWeeks % 1024;
                break;
        }
    }

    @Override
    public final String toString() {
        int variant = this.variant;
        int second = this.weekSecond;
        int number = this.weekNumber;
        int rollover = this.weekRollover;
        switch (variant) {
            case 0:
                Locale locale = Locale.ENGLISH;
                // Appends the week second to the text concatInts builds from the rollover count
                // and the week number.
                return UrlBuilder.concatInts(rollover, number, "", " weekNumber = ", " weekSecond: ").append(second).toString();
            default:
                Locale locale2 = Locale.ENGLISH;
                return UrlBuilder.concatInts(rollover, number, "", " weekNumber = ", " weekSecond: ").append(second).toString();
        }
    }
}
