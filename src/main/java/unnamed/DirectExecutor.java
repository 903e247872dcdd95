/*
 * Executor that runs each task at once on the calling thread; getClass() makes a null task throw
 * before anything runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        runnable.run();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DirectExecutor";
    }

}
