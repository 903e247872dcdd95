/*
 * Keeps an AtomicLong starting at Integer.MAX_VALUE that reset sets to 0, plus a static
 * SessionPool built with 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SessionCounter extends BaseCounter {
    public final AtomicLong minRecorded = new AtomicLong(Integer.MAX_VALUE);
    public final static SessionPool sharedPool = new SessionPool(2);

    @Override
    public final void reset() {
        this.minRecorded.set(0L);
    }
}
