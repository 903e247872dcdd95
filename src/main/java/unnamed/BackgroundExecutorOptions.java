/*
 * Declares one Executor-typed option key for reading a background executor from readable options.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundExecutorOptions extends ReadableOptions {
    CameraOption BACKGROUND_EXECUTOR = new CameraOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
