/*
 * Keeps a video usage value that reset sets to 0, logging this at debug level when that level is
 * enabled; bind does nothing.
 */
package unnamed;

import android.util.Log;

public final class VideoUsageCounter implements Resettable {
    public final BufferPool2 usage = ValueFactory.ofInt(0);

    @Override
    public final void bind(CaptureResult2 captureResult2) {
    }

    @Override
    public final void reset() {
        this.usage.value = 0;
        if (Logger2.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }
    }
}
