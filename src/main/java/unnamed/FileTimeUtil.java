package unnamed;

import java.nio.file.attribute.FileTime;
import java.time.Instant;

public abstract class FileTimeUtil {
    // Offset between the Windows FILETIME epoch (1601-01-01) and the Unix epoch, in 100 ns ticks
    private static final long FILETIME_EPOCH_DIFF = 116444736000000000L;
    /**
     * 10,000,000 ticks of 100 ns make one second.
     */
    public static final long TICKS_PER_SECOND = 10000000L/* 1000L * 1000 * 10 */;

    static {
        FileTime.from(Instant.EPOCH);
    }

    // Converts a Windows FILETIME value (100 ns ticks since 1601) to a FileTime
    public static FileTime toFileTime(final long windowsTime) {
        // Throws ArithmeticException on overflow instead of wrapping.
        final long ft = Math.addExact(windowsTime, -FILETIME_EPOCH_DIFF);
        // Floor division keeps nanos non-negative: ft = -1 gives second -1 and 999,999,900 ns.
        return FileTime.from(Instant.ofEpochSecond(Math.floorDiv(ft, TICKS_PER_SECOND),
                Math.floorMod(ft, TICKS_PER_SECOND) * 100L));
    }

} // FileTimeUtil
