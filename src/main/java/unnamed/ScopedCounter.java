/*
 * AutoCloseable whose close resets the static shared counter to zero; because the counter is
 * static, a count of 5 reads 0 afterward for every user of the class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScopedCounter implements AutoCloseable {
    public static final ScopedCounter INSTANCE = new ScopedCounter();
    public static final AtomicInteger count = new AtomicInteger(0);

    @Override
    public final void close() {
        count.set(0);
    }
}
