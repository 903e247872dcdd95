/*
 * Static holder of a class-named Logger and one untyped ConcurrentHashMap shared across threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public abstract class LoggingCache {
    public static final Logger logger = Logger.getLogger(LoggingCache.class.getName());
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
