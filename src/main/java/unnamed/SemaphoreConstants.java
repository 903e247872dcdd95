/*
 * Holds constants shared by a semaphore implementation. It defines four Sentinel markers named
 * PERMIT, TAKEN, BROKEN and CANCELLED. It also holds a spin-cycle limit and a segment size, each
 * read once at class load through IntPropertyReader under a kotlinx.coroutines.semaphore property
 * name.
 */
package unnamed;

public abstract class SemaphoreConstants {

    public static final int MAX_SPIN_CYCLES;
    public static final Sentinel PERMIT;
    public static final Sentinel TAKEN;
    public static final Sentinel BROKEN;
    public static final Sentinel CANCELLED;
    public static final int SEGMENT_SIZE;

    static {
        MAX_SPIN_CYCLES = IntPropertyReader.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new Sentinel("PERMIT", 2);
        TAKEN = new Sentinel("TAKEN", 2);
        BROKEN = new Sentinel("BROKEN", 2);
        CANCELLED = new Sentinel("CANCELLED", 2);
        SEGMENT_SIZE = IntPropertyReader.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
