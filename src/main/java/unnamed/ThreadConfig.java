/*
 * Value holder for a camera executor, with equality, hashing and a string form based on that
 * executor alone.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class ThreadConfig {
    public final Executor defaultCameraExecutor;
    public ThreadConfig(ExecutorSource source, int mask) {
        // Bit 8 of mask discards the given source: mask 8 or 12 leaves the executor null, while
        // mask 4 keeps it.
        if ((mask & 8) != 0) {
            source = null;
        }
        defaultCameraExecutor = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThreadConfig) {
                ThreadConfig other = (ThreadConfig) obj;
                // areEqual treats two null executors as equal, so two configs built with bit 8 set
                // compare equal.
                if (Intrinsics.areEqual(defaultCameraExecutor, other.defaultCameraExecutor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Executor ex = defaultCameraExecutor;
        // A null executor hashes to 0, and equal executors give equal hashes, which keeps hashCode
        // consistent with equals.
        return (ex == null ? 0 : ex.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        // Six of the seven listed fields always print as null; only the camera executor carries a
        // value.
        return "ThreadConfig(defaultLightweightExecutor="
                + null
                + ", defaultBackgroundExecutor="
                + null
                + ", defaultBlockingExecutor="
                + null
                + ", defaultCameraExecutor="
                + defaultCameraExecutor
                + ", defaultCameraHandler="
                + null
                + ", defaultCameraHandlerFn="
                + null
                + ", testOnlyScope="
                + null
                + ")";
    }
}
