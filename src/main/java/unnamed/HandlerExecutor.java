/*
 * Executor that runs each task by posting it to the given Android Handler, so tasks run on that
 * handler's thread in posting order; both variant values behave identically.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int variant;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int i) {
        this.variant = i;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int variant = this.variant;
        Handler handler = this.handler;
        switch (variant) {
            case 0:
                // getClass throws NullPointerException on a null task; a false return from post,
                // as when the looper is quitting, goes to ErrorMapper.reject with the handler.
                runnable.getClass();
                if (!handler.post(runnable)) {
                    ErrorMapper.reject(handler);
                    return;
                }
                return;
            default:
                runnable.getClass();
                if (!handler.post(runnable)) {
                    ErrorMapper.reject(handler);
                    return;
                }
                return;
        }
    }
}
