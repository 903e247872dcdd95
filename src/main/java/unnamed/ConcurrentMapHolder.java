/*
 * Holds one thread-safe map, created with each instance and never replaced.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
