/*
 * Wraps an mt0 store rooted at the given directory. It removes single entries keyed by the
 * request's URL and hands close and flush straight to that store.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;

/**
 * A bounded disk cache for files.
 */
public final class DiskCache implements Closeable, Flushable {
    public final mt0 cache;

    public DiskCache(File directory) {
        cache = new mt0(directory, vw3.h);
    }

    /**
     * Deletes the entry stored for the request's URL, if there is one.
     */
    public final void remove(l73 request) throws IOException {
        // tf5.a turns request.a into the key, so the same URL always reaches the same entry.
        String k = tf5.a(request.a);
        // Every read and change of the store below happens under the store's own monitor.
        synchronized(cache) {
            cache.r();
            cache.a();
            mt0.I(k);
            it0 entry = (it0) cache.g.get(k);
            if(entry != null) {
                cache.F(entry);
                // A missing key leaves e and m untouched; after a removal, m is cleared only when
                // e is at most 10485760.
                if(cache.e <= 10485760L) {
                    cache.m = false;
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        this.cache.close();
    }

    @Override
    public final void flush() throws IOException {
        this.cache.flush();
    }
}
