/*
 * Abstract named entry holding an enabled flag, a uw3 callback slot and a timestamp that starts at
 * -1; subclasses supply getTimeNanos.
 */
package unnamed;

public abstract class TimedEntry {
    public uw3 callback;
    public final boolean enabled;
    public final String name;
    public long timestampNanos;

    public TimedEntry(String str, boolean z) {
        // A null name throws NullPointerException here, so toString never returns null.
        str.getClass();
        this.name = str;
        this.enabled = z;
        this.timestampNanos = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public abstract long getTimeNanos();
}
