/*
 * Dispatcher base that keeps a lazily created FIFO of tasks and a counter that packs two kinds of
 * units, calling shutdown once the counter drops to zero or below after a non-async add.
 */
package unnamed;

public abstract class TaskQueueBase extends CoroutineDispatcherBase {

    public boolean closeRequested;
    public ItemList2 pendingTasks;
    public long availableWindow;

    public static final int PRIORITY_NONE = 0;

    public abstract long getWindowSize();

    public abstract void shutdown();

    public final void addWindow(boolean async) {
        // Async units go into the high 32 bits and the others into the low bits; for example, one
        // async add and two plain adds give 0x100000002.
        availableWindow += (async ? 0x100000000L : 1L);
        if (!async) {
            closeRequested = true;
        }
    }

    public final void releaseWindow(boolean async) {
        availableWindow -= (async ? 0x100000000L : 1L);
        // shutdown runs only when the counter is at or below zero and some non-async addWindow has
        // already set the flag.
        if (availableWindow <= 0L && closeRequested) {
            shutdown();
        }
    }

    public final void enqueue(TaskRunnable4 task) {
        ItemList2 queue = pendingTasks;
        // The queue is created on the first enqueue; before that, runNext treats it like an empty
        // queue.
        if (queue == null) {
            queue = new ItemList2();
            pendingTasks = queue;
        }
        queue.addLast(task);
    }

    /**
     * Runs at most one task, the oldest, on the calling thread, and returns whether one ran.
     */
    public final boolean runNext() {
        ItemList2 queue = pendingTasks;
        if (queue == null) {
            return false;
        }
        TaskRunnable4 next = (TaskRunnable4) queue.pollFirstOrNull();
        if (next == null) {
            return false;
        }
        next.run();
        return true;
    }
}
