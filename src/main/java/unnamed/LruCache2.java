/*
 * Size-bounded cache that evicts the least recently used entries. The access-ordered map keeps the
 * oldest access first, put adds each entry's sizeOf weight to size, and trimToSize drops entries
 * from the front until size fits the limit, reporting each eviction through entryRemoved.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
    public long size;

    public final LinkedHashMap map;
    public final long maxSize;

    public LruCache2(long maxSize) {
        // The true flag orders the map by access, so get also moves a key to the end.
        this.map = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object obj) {
        CacheEntry cacheEntry = (CacheEntry) this.map.get(obj);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object obj, Object obj2) {
        Object object;
        int entrySize = sizeOf(obj2);
        long sizeOf = entrySize;
        long j = this.maxSize;
        // A value whose size reaches the whole budget is never stored: it is only reported through
        // entryRemoved, and null is returned.
        if (sizeOf >= j) {
            entryRemoved(obj, obj2);
            object = null;
        } else {
            if (obj2 != null) {
                this.size += sizeOf;
            }
            CacheEntry cacheEntry = (CacheEntry) this.map.put(obj, obj2 != null ? new CacheEntry(entrySize, obj2) : null);
            if (cacheEntry != null) {
                this.size -= (long) cacheEntry.size;
                if (!cacheEntry.value.equals(obj2)) {
                    entryRemoved(obj, cacheEntry.value);
                }
            }
            trimToSize(this.maxSize);
            object = cacheEntry != null ? cacheEntry.value : null;
        }
        return object;
    }

    /**
     * For example, with maxSize 3 and unit sizes, a fourth put removes the first key in iteration
     * order, which is the one least recently read or written.
     */
    public final synchronized void trimToSize(long j) {
        while (true) {
            if (this.size <= j) {
                break;
            }
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.size -= (long) cacheEntry.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, cacheEntry.value);
        }
    }
}
