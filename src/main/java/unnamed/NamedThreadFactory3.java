/*
 * Thread factory whose type picks a naming scheme: a prefix plus counter with UncaughtHandler2
 * attached (type 0), one fixed name on every thread (type 1), or GAC_Executor[n] names
 * (no-argument constructor). The last two hand the Runnable, wrapped in WrappedTask(5, ...), to
 * Executors' default factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
    /**
     * Either a counter or, for type 1, the default ThreadFactory; counters start at 1 from the
     * two-argument constructor and at 0 from the no-argument one.
     */
    public final Object factory;
    /**
     * Either the name String from the two-argument constructor or the default ThreadFactory from
     * the no-argument one.
     */
    public final Object name;
    public final int type;

    public NamedThreadFactory3(String str, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.factory = Executors.defaultThreadFactory();
                this.name = str;
                return;
            default:
                this.factory = new AtomicInteger(1);
                this.name = str;
                return;
        }
    }

    public NamedThreadFactory3() {
        this.type = 2;
        this.factory = new AtomicInteger();
        this.name = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder sb;
        switch (this.type) {
            case 0:
                // Prefix "worker" yields "worker-1", "worker-2", and so on.
                Thread thread = new Thread(runnable, new StringBuilder((String) this.name).append("-").append(((AtomicInteger) this.factory).getAndIncrement()).toString());
                thread.setUncaughtExceptionHandler(new UncaughtHandler2(0));
                return thread;
            case 1:
                WrappedTask wrappedTask = new WrappedTask(5, runnable);
                Thread newThread = ((ThreadFactory) this.factory).newThread(wrappedTask);
                newThread.setName((String) this.name);
                return newThread;
            default:
                wrappedTask = new WrappedTask(5, runnable);
                Thread newThread2 = ((ThreadFactory) this.name).newThread(wrappedTask);
                int andIncrement = ((AtomicInteger) this.factory).getAndIncrement();
                String valueOf = String.valueOf(andIncrement);
                sb = new StringBuilder(valueOf.length() + 14);
                sb.append("GAC_Executor[").append(andIncrement).append("]");
                newThread2.setName(sb.toString());
                return newThread2;
        }
    }
}
