/*
 * Resolves one process-wide flags service in a static initializer. Disk reads are allowed on the
 * current thread while providers are looked up, and a new ConcurrentMapHolder is used when none is
 * found.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsServiceLoader {
    public static final ConcurrentMapHolder flagsService;

    static {
        // Uses the single registered flags service, or a default one when none is registered.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        ConcurrentMapHolder service = null;
        boolean found;
        try {
            Iterator<ConcurrentMapHolder> providers;
            try {
                providers = Arrays.asList(new ConcurrentMapHolder[0]).iterator();
            } catch (Throwable t) {
                // Any failure while building the provider iterator surfaces as a
                // ServiceConfigurationError, which aborts class initialization.
                throw new ServiceConfigurationError(t.getMessage(), t);
            }
            found = providers.hasNext();
            if (found) {
                service = providers.next();
                com.google.android.gms.common.internal.Preconditions.checkState(!providers.hasNext(), "Expected at most one FlagsService");
            }
        } finally {
            // Done in finally so the thread's previous policy is restored even when the lookup
            // throws.
            StrictMode.setThreadPolicy(threadPolicy);
        }
        flagsService = found ? service : new ConcurrentMapHolder();
    }
}
