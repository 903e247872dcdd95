/*
 * Creates threads through the platform default factory. It wraps each runnable in j_2 first and
 * names the thread GAC_Executor followed by a bracketed sequence number.
 */
package app.concurrent;

import D4.j_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicInteger counter = new AtomicInteger();
    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    public CountingThreadFactory() {
        this.name = "GAC_Executor";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        j_2 wrapped = new j_2(runnable, 2);
        Thread thread = this.delegate.newThread(wrapped);
        // getAndIncrement starts at 0 and is atomic, so concurrent calls get distinct numbers: the
        // first thread is GAC_Executor[0], the next GAC_Executor[1].
        int andIncrement = this.counter.getAndIncrement();
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        thread.setName(sb.toString());
        return thread;
    }
}
