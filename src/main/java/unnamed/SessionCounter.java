package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SessionCounter extends BaseCounter {
    /**
     * Starts at Integer.MAX_VALUE, held as a long. reset() stores the same value.
     */
    public final AtomicLong minRecorded = new AtomicLong(Integer.MAX_VALUE);
    public final static SessionPool sharedPool = new SessionPool(2);

    @Override
    public final void reset() {
        this.minRecorded.set(Integer.MAX_VALUE);
    }
}
