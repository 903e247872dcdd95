/*
 * Thread factory that wraps each task in a ResumeTask tied to this factory, lets the delegate
 * create the thread, and names it glide-<name>-thread-<n> with a per-factory counter starting at
 * 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final ItemFactory owner;
    public final String name;

    public GlideThreadFactory(NamedThreadFactory delegate, String name, ItemFactory owner, boolean daemon) {
        this.delegate = delegate;
        this.name = name;
        this.owner = owner;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        ResumeTask runnable = new ResumeTask(12, this, r, false);
        Thread thread = this.delegate.newThread(runnable);
        // getAndIncrement keeps numbers distinct when threads are created concurrently.
        int i = this.threadCounter.getAndIncrement();
        thread.setName("glide-" + this.name + "-thread-" + i);
        return thread;
    }
}
