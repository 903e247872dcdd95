/*
 * Holds the WorkManager log tag built by prefixing WorkForegroundRunnable.
 */
package unnamed;

public abstract class WorkForegroundTags {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
}
