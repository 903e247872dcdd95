/*
 * Formats nanosecond durations as short fixed-width text and writes debug log lines for timed
 * queue entries.
 */
package unnamed;

import java.util.Arrays;

public abstract class TimeFormatter {
    public static final String formatDuration(long nanos) {
        Object[] args = new Object[1];
        long thousand = 1000;
        // Rounds half away from zero into µs, ms or s. For example, 1,500,000 ns gives (1,500,000
        // + 500,000) / 1000 / 1000 = 2 ms, and 999,500 ns already rounds up to 1 ms.
        args[0] = nanos <= -999500000 ? (nanos - 500000000) / 1000000000 + " s " : nanos <= -999500 ? ((nanos - 500000) / thousand) / thousand + " ms" : nanos <= 0 ? ((nanos - 500) / thousand) + " µs" : nanos < 999500 ? ((nanos + 500) / thousand) + " µs" : nanos < 999500000 ? ((nanos + 500000) / thousand) / thousand + " ms" : (nanos + 500000000) / 1000000000 + " s ";
        // The result is right-aligned in six characters; "s " carries a trailing space so seconds
        // line up with "ms" and "µs".
        return String.format("%6s", Arrays.copyOf(args, 1));
    }

    public static final void logRecord(TimedEntry entry, TimedQueue queue, String message) {
        Object[] args = {message};
        // The message is left-aligned in 22 characters, and the line is logged at FINE level as
        // label, message, then entry name.
        String padded = String.format("%-22s", Arrays.copyOf(args, args.length));
        StringBuilder builder = new StringBuilder(queue.label);
        builder.append(' ');
        builder.append(padded);
        builder.append(": ");
        builder.append(entry.name);
        InternalLogger.logger.fine(builder.toString());
    }
}
