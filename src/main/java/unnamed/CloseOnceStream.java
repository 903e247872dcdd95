/*
 * Wraps a sink so that closing it takes effect once per cache entry, with the entry's closed flag
 * checked and set while holding the cache's lock.
 */
package unnamed;

public final class CloseOnceStream extends DelegatingSink {

    public final DiskCache lock;
    public final EntryState entry;

    public CloseOnceStream(DiskCache lock, EntryState entry, BufferSink sink) {
        super(sink);
        this.lock = lock;
        this.entry = entry;
    }

    @Override
    public final void close() {
        DiskCache diskCache = this.lock;
        EntryState entry = this.entry;
        synchronized(diskCache) {
            if (entry.closed) {
                return;
            }
            entry.closed = true;
        }
        // The sink close and the resource release run outside the lock.
        super.close();
        ((ReleasableResource) this.entry.resource).release();
    }
}
