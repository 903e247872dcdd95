/*
 * Closes a resource while keeping an exception that is already in flight. With a pending
 * throwable, the close goes through UrlBuilder.close, and any failure from it is attached to that
 * throwable as suppressed instead of escaping. Without one, the value is closed according to its
 * type: an executor is shut down and awaited, and a type with no branch goes to
 * BranchErrors.noMatch. Anything thrown on that second path is rethrown unchecked.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CloseUtils {
    public static final void closeSafely(AutoCloseable autoCloseable, Throwable th) {
        try {
            if (autoCloseable != null) {
                if (th != null) {
                    try {
                        UrlBuilder.close((AutoCloseable) autoCloseable);
                        return;
                    } catch (Throwable suppressed) {
                        ThrowableUtils.addSuppressed(th, suppressed);
                        return;
                    }
                }
                if (autoCloseable instanceof AutoCloseable) {
                    ((AutoCloseable) autoCloseable).close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    // The shared common pool is never shut down here and is left running.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            boolean once = false;
                            // Waits in one-day slices until termination; the first interrupt
                            // escalates to shutdownNow, and later interrupts just keep the wait
                            // going.
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!once) {
                                        executorService.shutdownNow();
                                        once = true;
                                    }
                                }
                            }
                            if (once) {
                                // Restores the interrupt flag that the wait loop swallowed, so
                                // callers can still see it.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else {
                    if (!(autoCloseable instanceof MediaDrm)) {
                        BranchErrors.noMatch();
                        return;
                    }
                    ((MediaDrm) autoCloseable).release();
                }
            }
        } catch (Throwable thrown) {
            // sneakyRethrow never returns, so this throw only satisfies the compiler; checked
            // exceptions from close leave here undeclared.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
