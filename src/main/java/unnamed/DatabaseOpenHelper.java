/*
 * Wraps a FrameworkOpenHelper that is created lazily on first use from the stored constructor
 * arguments. Writable access forces the delegate into existence. close and the write-ahead logging
 * setter act on it only if it already exists.
 */
package unnamed;
import kotlin.Lazy;

import android.content.Context;

public final class DatabaseOpenHelper implements DatabaseHelper {
    public final boolean allowDataLossOnRecovery;
    public final boolean useNoBackupDirectory;
    public final OpenCallback callback;
    public final Context context;
    public final Lazy delegateLazy;
    public final String databaseName;
    public boolean writeAheadLoggingEnabled;

    public DatabaseOpenHelper(Context context, String databaseName, OpenCallback callback, boolean allowDataLossOnRecovery, boolean useNoBackupDirectory) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        this.useNoBackupDirectory = useNoBackupDirectory;
        // The Lazy defers creating the delegate until getValue is first called.
        this.delegateLazy = new Lazy(new ErrorListener3(10, this));
    }

    @Override
    public final WritableDatabase getWritableDatabase() {
        return ((FrameworkOpenHelper) this.delegateLazy.getValue()).getDatabase(true);
    }

    @Override
    public final void close() {
        Lazy lazy = this.delegateLazy;
        // Skipping an uncreated delegate means closing a never-opened helper creates nothing.
        if (lazy.isInitialized()) {
            ((FrameworkOpenHelper) lazy.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        Lazy lazy = this.delegateLazy;
        if (lazy.isInitialized()) {
            ((FrameworkOpenHelper) lazy.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is recorded even when no delegate exists yet, so it always holds the latest
        // requested value.
        this.writeAheadLoggingEnabled = enabled;
    }
}
