/*
 * Holds a single static non-blocking concurrent queue for pending items.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class TaskQueue {
    public static final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue<>();
}
