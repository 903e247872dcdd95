/*
 * Holds process-wide shared state: a volatile FlagsContext slot that any thread reads fresh, a
 * lock object and an atomic integer counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ConcurrencyUtils {
   public static volatile FlagsContext instance;
   public static final Object lock = new Object();
   public static final AtomicInteger _size;

   static {
      new AtomicReference<>();
      _size = new AtomicInteger();
   }
}
