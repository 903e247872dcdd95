/*
 * An Executor whose kind field chooses where runnables run. Kind 0 uses a single-thread
 * ExecutorService, and kinds 1 and 3 post to a MainThreadHandler. Kind 2 posts to the handler of a
 * ContextHolder. getInstance lazily builds one shared kind 0 instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadExecutor implements Executor {
    public static volatile ThreadExecutor instance;
    public final int kind;
    public final Object delegate;

    public ThreadExecutor(Looper looper) {
        this.kind = 1;
        // The Looper constructor always uses kind 1, backed by a handler on the given looper.
        this.delegate = new MainThreadHandler(looper, 6);
    }

    public ThreadExecutor(ContextHolder contextHolder) {
        this.kind = 2;
        this.delegate = contextHolder;
    }

    public ThreadExecutor(int kind) {
        this.kind = kind;
        // Kind 3 gets a handler on the main looper, and every other kind passed here gets a
        // single-thread executor.
        if (kind != 3) {
            this.delegate = Executors.newSingleThreadExecutor(new NamedThreadFactory(3));
        } else {
            MainThreadHandler handler = new MainThreadHandler(4, Looper.getMainLooper(), false);
            Looper.getMainLooper();
            this.delegate = handler;
        }
    }

    public static Executor getInstance() {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (instance != null) {
            return instance;
        }

        synchronized (ThreadExecutor.class) {
            if (instance == null) {
                instance = new ThreadExecutor(0);
            }
        }

        return instance;
    }

    @Override  // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object delegate = this.delegate;
        // The cast depends on the kind set by the constructor that built this instance.
        switch (kind) {
            case 0:
                ((ExecutorService) delegate).execute(runnable);
                return;
            case 1:
                ((MainThreadHandler) delegate).post(runnable);
                return;
            case 2:
                ((Handler) ((ContextHolder) delegate).handler).post(runnable);
                return;
            default:
                ((MainThreadHandler) delegate).post(runnable);
                return;
        }
    }
}
