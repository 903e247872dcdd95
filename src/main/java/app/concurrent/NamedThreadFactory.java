/*
 * Makes threads with one of two naming schemes, chosen by mode at construction. Mode 0 delegates
 * to the platform default factory, wraps each runnable in j_2 and gives every thread the same
 * name. Mode 1 builds plain threads named with a dash and a counter.
 */
package app.concurrent;

import D4.j_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    // A ThreadFactory in mode 0, a thread counter in mode 1
    public final Object state;
    public final String name;
    public final int mode;

    public NamedThreadFactory(String str, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.state = new AtomicInteger(1);
                this.name = str;
                break;
            default:
                this.state = Executors.defaultThreadFactory();
                this.name = str;
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                j_2 wrapped = new j_2(runnable, 2);
                Thread thread = ((ThreadFactory) this.state).newThread(wrapped);
                thread.setName(this.name);
                return thread;
            default:
                // The counter begins at 1, so with the name pool the threads are pool-1, pool-2
                // and so on.
                return new Thread(runnable, this.name + "-" + ((AtomicInteger) this.state).getAndIncrement());
        }
    }
}
