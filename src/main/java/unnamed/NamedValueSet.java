/*
 * Pairs a name with a lock-free set of distinct byte arrays. Field b holds a single byte[] until a
 * second distinct value arrives, and a byte[][] after that. addValue never changes the current
 * array: it builds a larger copy and publishes it by compare-and-swap on b's Unsafe offset,
 * retrying when another thread changed b first. compareTo orders by name against a String
 * argument.
 */
package unnamed;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class NamedValueSet implements Comparable {

    public final String name;

    // один byte[] или byte[][]; поле ищется по имени "b" для CAS
    public volatile Object b;

    public static final long valueOffset;
    static {
        try {
            valueOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                    NamedValueSet.class.getDeclaredField("b"));
        }
        catch(Throwable e) { throw rethrow(e); }
    }

    public NamedValueSet(String name, byte[] value) {
        this.name = name;
        this.b = value;
    }

    // добавляет значение без блокировок, если такого ещё нет
    public final void addValue(byte[] extra) {
        // index survives retries. Each array that addValue publishes keeps the earlier elements in
        // place, so elements before index need no second comparison.
        int index = 0;
        retry:
        for (;;) {
            Object obj = this.b;
            byte[][] newval;

            if (!(obj instanceof byte[])) {
                byte[][] arr = (byte[][]) obj;
                int length;
                for (;;) {
                    length = arr.length;
                    if (index >= length) {
                        break;
                    }
                    // Values are compared by content, not by identity, so adding a copy of an
                    // existing value leaves b unchanged.
                    if (Arrays.equals(extra, arr[index])) {
                        return;
                    }
                    index++;
                }
                // Example: a set of 2 values becomes a 3-element copy with extra at index 2.
                newval = Arrays.copyOf(arr, length + 1);
                newval[length] = extra;
            } else {
                byte[] single = (byte[]) obj;
                if (Arrays.equals(extra, single)) {
                    return;
                }
                newval = new byte[2][];
                newval[0] = single;
                index = 1;
                newval[1] = extra;
            }

            for(;;) {
                Unsafe unsafe = UnsafeAccess.UNSAFE;
                long offset = valueOffset;
                if (unsafe.compareAndSwapObject(this, offset, obj, newval)) {
                    break;
                }

                // If b still holds obj, the swap is tried again; if b changed, the scan restarts
                // on the new value from index.
                if (unsafe.getObjectVolatile(this, offset) != obj) {
                    continue retry;
                }
            }
            return;
        }
    }

    @Override
    public final int compareTo(Object o) {
        return this.name.compareTo((String)o);
    }

    /**
     * The unchecked generic throw lets any Throwable from the static initializer escape unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
