/*
 * Static helpers that turn values into display text. It renders a ByteBuffer's remaining bytes as
 * spaced uppercase hex without moving the buffer, and a duration as HH:MM:SS.mmm.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class FormatUtils {
    public static String toHexString(ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return "null";
        }
        // The position is saved here and restored in the finally block, because get() advances it.
        // Callers therefore see the buffer unchanged. Bytes 0x0A and 0xFF give "0A FF", and an
        // empty remainder gives "".
        int n = byteBuffer.position();
        try {
            int remaining = byteBuffer.remaining();
            byte[] byArray = new byte[remaining];
            byteBuffer.get(byArray);
            StringBuilder stringBuilder = new StringBuilder();
            int n2 = 0;
            while (n2 < remaining) {
                stringBuilder.append(String.format("%02X ", byArray[n2]));
                ++n2;
            }
            // trim() drops the trailing space left by the last "%02X " item.
            return stringBuilder.toString().trim();
        }
        finally {
            ((Buffer) byteBuffer).position(n);
        }
    }

    public static String formatDuration(long l) {
        Object[] args = new Object[4];
        // The input is divided by 1000 before being split, so it is taken in units a thousand
        // times finer than milliseconds. For example, 3723004000 gives 3723004 ms, which is 1 h, 2
        // min, 3 s and 4 ms, formatted as "01:02:03.004".
        long millis = l / 1000L;
        long hours = millis / 3600000L;
        TimeUnit hoursUnit = TimeUnit.HOURS;
        long minutes = (millis - hoursUnit.toMillis(hours)) / 60000L;
        long afterHours = millis - hoursUnit.toMillis(hours);
        TimeUnit minutesUnit = TimeUnit.MINUTES;
        long seconds = (afterHours - minutesUnit.toMillis(minutes)) / 1000L;
        long rest = millis - hoursUnit.toMillis(hours) - minutesUnit.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds);
        args[0] = hours;
        args[1] = minutes;
        args[2] = seconds;
        args[3] = rest;
        // Hours are not wrapped at 24; 100 or more hours simply widen the first field. Locale.US
        // keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", args);
    }

    /** A price as the rows show it (AppUtils.kt formatPrice): "1500" gives "1500 ₽" with the currency. */
    public static String formatPrice(String price, boolean withCurrency) {
        return app.helpers.AppUtilsKt.formatPrice(price, withCurrency);
    }

    /** A product name as the rows show it: its first letter capitalized (AppUtils.kt capitalizeFirst). */
    public static String displayText(String text) {
        return app.helpers.AppUtilsKt.capitalizeFirst(text);
    }
}
