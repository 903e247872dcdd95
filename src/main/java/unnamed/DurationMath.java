/*
 * Builds and adds packed long durations whose low bit tags the unit: encodeValue shifts a
 * nanosecond count left, leaving bit 0 clear, and encodeNanos shifts a millisecond count left and
 * sets bit 0. Conversion keeps nanoseconds while the value fits the nanosecond limit. Otherwise it
 * falls back to milliseconds clamped to ±4611686018427387903, the same bound plusSaturated treats
 * as a saturated endpoint.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class DurationMath {
    /**
     * An endpoint left plus a finite right, or plus a right on the same side, stays at left.
     * Opposite endpoints give the constant below. A finite left plus an endpoint right gives that
     * endpoint, and all other sums go to bd6.b with the bounds.
     */
    public static final long plusSaturated(long left, long right) {
        if (left == 4611686018427387903L || left == -4611686018427387903L) {
            if (-4611686018427387903L < right && right < 4611686018427387903L) {
                return left;
            }
            if ((right ^ left) >= 0L) {
                return left;
            }
            return 9223372036854759646L;
        } else if (right == 4611686018427387903L || right == -4611686018427387903L) {
            return right;
        } else {
            return bd6.b(
                    left + right,
                    -4611686018427387903L,
                    4611686018427387903L);
        }
    }

    public static final long encodeNanos(long nanos) {
        // static reads kept for class initialization
        zh6 holder = ww0.b;
        int i = xw0.a;

        return (nanos << 1) + 1L;
    }

    public static final long encodeValue(long milliseconds) {
        // static reads kept for class initialization
        zh6 holder = ww0.b;
        int i = xw0.a;

        return milliseconds << 1;
    }

    public static final long toDurationFromInt(int value, yw0 unit) {
        // Units up to SECONDS go straight to nanoseconds, because Integer.MAX_VALUE seconds is
        // about 2.1e18 ns. For example, 5 SECONDS becomes 5,000,000,000 ns and is encoded as
        // 10,000,000,000.
        if (unit.compareTo(yw0.SECONDS) <= 0) {
            return DurationMath.encodeValue(TimeUnit.NANOSECONDS.convert(value, unit.a));
        }
        return toDurationFromLong(value, unit);
    }

    public static final long toDurationFromLong(long value, yw0 unit) {
        TimeUnit timeUnit = unit.a;
        TimeUnit targetUnit = TimeUnit.NANOSECONDS;

        // This is the nanosecond limit expressed in the caller's unit; values within it convert
        // exactly to nanoseconds.
        long convertedValue = timeUnit.convert(4611686018426999999L, targetUnit);
        if (-convertedValue <= value && value <= convertedValue) {
            return DurationMath.encodeValue(targetUnit.convert(value, timeUnit));
        }
        if (unit.compareTo(yw0.MILLISECONDS) >= 0) {
            int signum = Long.signum(value);
            // Long.MIN_VALUE is moved to -Long.MAX_VALUE first, because Math.abs(Long.MIN_VALUE)
            // stays negative.
            long absMillis = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);

            long millisMultiplier;
            switch (unit.ordinal()) {
                case 2 :
                    millisMultiplier = 1L;
                    break;

                case 3 :
                    millisMultiplier = 1000L;
                    break;

                case 4 :
                    millisMultiplier = 60000L;
                    break;

                case 5 :
                    millisMultiplier = 3600000L;
                    break;

                case 6 :
                    millisMultiplier = 86400000L;
                    break;

                default :
                    yg0.h(unit, "Wrong unit for millisMultiplier: ");
                    return 0L;
            }

            long millis = 0L;
            if (absMillis != 0L) {
                if (absMillis == 1L) {
                    millis = (millisMultiplier <= 4611686018427387903L)
                            ? millisMultiplier
                            : 4611686018427387903L;
                } else if (millisMultiplier == 1L) {
                    millis = (absMillis <= 4611686018427387903L)
                            ? absMillis
                            : 4611686018427387903L;
                } else {
                    // bit length of the product decides whether it can overflow
                    int bits = 128 - Long.numberOfLeadingZeros(absMillis)
                            - Long.numberOfLeadingZeros(millisMultiplier);
                    // Below 63 bits the product is under 2^62 and fits. At exactly 63 it stays
                    // under 2^63 and only needs clamping. Above 63 it is at least 2^62, past the
                    // bound. For example, 2^40 days gives 41 + 27 = 68 bits, so it clamps.
                    if (bits < 63) {
                        millis = absMillis * millisMultiplier;
                    } else if (bits <= 63) {
                        millis = absMillis * millisMultiplier;
                        if (millis > 4611686018427387903L) {
                            millis = 4611686018427387903L;
                        }
                    } else {
                        millis = 4611686018427387903L;
                    }
                }
            }
            // signum restores the sign removed by Math.abs, so negative input gives a negative
            // tagged millisecond count.
            return DurationMath.encodeNanos(signum * millis);
        }
        // Sub-millisecond units past the nanosecond limit are cut to milliseconds, passed with the
        // bounds to bd6.b and tagged.
        return DurationMath.encodeNanos(
                bd6.b(
                        TimeUnit.MILLISECONDS.convert(value, timeUnit),
                        -4611686018427387903L,
                        4611686018427387903L));
    }
}
