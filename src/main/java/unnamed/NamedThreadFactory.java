/*
 * Creates threads whose name, priority and daemon flag come from the integer kind fixed at
 * construction. Kinds 0 through 5 each have their own branch, and any other value falls through to
 * a plain thread with a fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * kind picks the thread's name and settings. HEARTBEAT_FACTORY's kind of 5 selects the heartbeat
 * branch.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public static final NamedThreadFactory HEARTBEAT_FACTORY = new NamedThreadFactory(5);
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int kind = this.kind;
        if (kind == 0) {
            return new Thread(new WrappedTask(0, runnable), "glide-active-resources");
        }
        if (kind == 1) {
            // Each kind-1 thread is stored in a static field before it is returned, so every call
            // replaces the thread recorded there by the previous call.
            BackgroundExecutor2.mainThread = new BackgroundExecutor2(runnable);
            BackgroundExecutor2.mainThread.setName("EventThread");
            // The new thread copies the daemon status of whichever thread asks the factory for it.
            BackgroundExecutor2.mainThread.setDaemon(Thread.currentThread().isDaemon());
            return BackgroundExecutor2.mainThread;
        }
        if (kind == 2) {
            return new NamedThread(runnable);
        }
        if (kind == 3) {
            Thread thread = new Thread(runnable);
            // 10 is Thread.MAX_PRIORITY.
            thread.setPriority(10);
            thread.setName("CameraX-camerax_high_priority");
            return thread;
        }
        if (kind == 4) {
            return new NamedThread(runnable, "fonts-androidx");
        }
        if (kind == 5) {
            // The counter is a shared static AtomicInteger, so concurrent calls still get distinct
            // suffixes, numbered in the order the threads are created.
            String str = "engine.io-client.heartbeat-" + EngineSocket.heartbeatCounter.getAndIncrement();
            Thread thread2 = new Thread(runnable, str);
            // A daemon thread does not keep the JVM alive once all other threads have finished.
            thread2.setDaemon(true);
            return thread2;
        }
        Object instance = ServiceContainer2.instance;
        return new Thread(runnable, "ProcessStablePhenotypeFlag");
    }
}
