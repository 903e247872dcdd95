/*
 * Formats a millisecond count as compact units such as "1d2h3m", appending to a builder the caller
 * supplies. Also holds a shared log-timestamp formatter and a shared builder.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {
    public static final SimpleDateFormat LOG_TIME_FORMAT;
    public static final StringBuilder SHARED_BUILDER;

    static {
        Locale locale = Locale.ROOT;
        LOG_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale);
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);
        SHARED_BUILDER = new StringBuilder(33);
    }

    /**
     * Each unit from days down to milliseconds is appended only if it is nonzero. Example:
     * 90061001 gives "1d1h1m1s1ms", 61000 gives "1m1s", and -1500 gives "-1s500ms". Zero gives
     * "0s".
     */
    public static void appendDuration(long j, StringBuilder outSb) {
        if (j == 0) {
            outSb.append("0s");
            return;
        }
        outSb.ensureCapacity(outSb.length() + 27);
        boolean hasNegative = false;
        long positiveMs = j;
        if (positiveMs < 0) {
            outSb.append("-");
            // Long.MIN_VALUE has no positive counterpart. It is clamped to Long.MAX_VALUE, one
            // millisecond short, and the shortfall is added back after the days are taken out.
            if (positiveMs != Long.MIN_VALUE) {
                positiveMs = -positiveMs;
            } else {
                hasNegative = true;
                positiveMs = Long.MAX_VALUE;
            }
        }
        if (positiveMs >= 86400000) {
            outSb.append(positiveMs / 86400000);
            outSb.append("d");
            positiveMs %= 86400000;
        }
        if (hasNegative) {
            // Restores the millisecond lost by the clamp, once the remainder is small enough that
            // adding 1 cannot overflow.
            positiveMs += 1;
        }
        if (positiveMs >= 3600000) {
            outSb.append(positiveMs / 3600000);
            outSb.append("h");
            positiveMs %= 3600000;
        }
        if (positiveMs >= 60000) {
            outSb.append(positiveMs / 60000);
            outSb.append("m");
            positiveMs %= 60000;
        }
        if (positiveMs >= 1000) {
            outSb.append(positiveMs / 1000);
            outSb.append("s");
            positiveMs %= 1000;
        }
        if (positiveMs > 0) {
            outSb.append(positiveMs);
            outSb.append("ms");
        }
    }
}
