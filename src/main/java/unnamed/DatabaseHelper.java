/*
 * Declares a closeable helper that returns a writable-database result and its name, and switches
 * write-ahead logging on or off.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {
    public abstract AvailabilityResult getWritableDatabase();

    public abstract String getDatabaseName();

    public abstract void setWriteAheadLoggingEnabled(boolean enabled);
}
