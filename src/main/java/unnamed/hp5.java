/*
 * Suspending delay helpers. delayMillis suspends the caller on a cancellable continuation and asks
 * the context's delay element to resume it after the given time. When the context has no such
 * element, FallbackDelay.instance is used instead. delayDuration first converts an encoded
 * duration to milliseconds with toDelayMillis.
 */
package unnamed;

public abstract class hp5 {
    public static final Object delayMillis(long millis, ContinuationBase continuation) {
        // Zero or negative delays return unit at once without suspending.
        if (millis > 0) {
            Continuation2 cont = new Continuation2(1, CoroutineIntrinsics.intercepted(continuation));
            cont.initCancellability();
            // Long.MAX_VALUE schedules no resumption, so the continuation stays suspended until it
            // is resumed some other way.
            if (millis < Long.MAX_VALUE) {
                getDelay(cont.context).D(millis, cont);
            }
            Object result = cont.getResult();
            // When not suspended, unit is returned in place of the result.
            if (result == dj0.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return n34.a;
    }

    public static final Object delayDuration(long duration, ContinuationBase continuation) {
        return delayMillis(toDelayMillis(duration), continuation) == dj0.COROUTINE_SUSPENDED ? dj0.COROUTINE_SUSPENDED : n34.a;
    }

    public static final tp0 getDelay(Continuation3 continuation3) {
        tp0 delay;
        ContextElement element = continuation3.get(ChecksComparator.key);
        if (element instanceof tp0) {
            delay = (tp0) element;
        } else {
            delay = null;
        }
        return delay == null ? FallbackDelay.instance : delay;
    }

    public static final long toDelayMillis(long duration) {
        Preconditions2 mstarInClass = DurationOps.defaults;
        if (duration > 0) {
            // adds 999999 ns so that a partial millisecond rounds up
            long rhs = rq5.e(999999L, DurationUnitKind.NANOSECONDS);
            // The low bit marks the unit (0 nanoseconds, 1 milliseconds) and the value shifted
            // right by one is the magnitude, as the two conversion paths below show.
            int unitBit = ((int) duration) & 1;
            long mstar;
            if (unitBit == (((int) rhs) & 1)) {
                if (unitBit == 0) {
                    // Both values in nanoseconds: e.g. 1.5 ms, encoded as 3000000, plus the 999999
                    // ns rounding term gives 2499999 ns before conversion.
                    long sum = (duration >> 1) + (rhs >> 1);
                    if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                        mstar = rq5.c(sum);
                    } else {
                        mstar = rq5.b(sum / 1000000L);
                    }
                } else {
                    long sum = rq5.a(duration >> 1, rhs >> 1);
                    if (sum == 9223372036854759646L) {
                        ArgumentChecks.fail("Summing infinite durations of different signs yields an undefined result.");
                        return 0;
                    }
                    if (sum != 4611686018427387903L && sum != -4611686018427387903L) {
                        if (-4611686018426L <= sum && sum < 4611686018427L) {
                            // Both values in milliseconds and small enough for the nanosecond
                            // range, so the sum is stored as nanoseconds.
                            mstar = rq5.c(sum * 1000000L);
                        } else {
                            mstar = rq5.b(NumberRanges.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
                        }
                    } else {
                        mstar = rq5.b(sum);
                    }
                }
            } else if (unitBit == 1) {
                // Mixed units: the millisecond operand is passed first, so the two branches swap
                // the argument order.
                mstar = DurationOps.addMixedRanges(duration >> 1, rhs >> 1);
            } else {
                mstar = DurationOps.addMixedRanges(rhs >> 1, duration >> 1);
            }
            return DurationOps.toMillis(mstar);
        } else if (duration <= 0) {
            return 0;
        } else {
            v71.j();
            return 0;
        }
    }
}
