/*
 * Acts on the first broadcast it receives: it unregisters itself, starts a task built from the
 * stored factory on the given executor, and hands that task to the callback. The shared
 * AtomicBoolean gates this work, so later broadcasts, or ones arriving after other code sets the
 * flag, do nothing.
 */
package unnamed;
import app.core.TaskRunner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver extends BroadcastReceiver {
    public final TaskCallback callback;
    public final Context context;
    public final Executor executor;
    public final AtomicBoolean registered;
    public final ProxyWrapper taskFactory;

    public DirectBootReceiver(AtomicBoolean atomicBoolean, Context context, TaskCallback taskCallback, ProxyWrapper proxyWrapper, Executor executor) {
        this.registered = atomicBoolean;
        this.context = context;
        this.callback = taskCallback;
        this.taskFactory = proxyWrapper;
        this.executor = executor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // compareAndSet lets only one delivery pass, even if broadcasts overlap.
        if (this.registered.compareAndSet(false, true)) {
            Context context2 = this.context;
            try {
                context2.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            ProxyWrapper proxyWrapper = this.taskFactory;
            Executor executor = this.executor;
            Task task = new Task();
            task.runner = new TaskRunner(task, proxyWrapper);
            executor.execute(task);
            // The callback gets the task right after it is submitted, possibly before it has run.
            this.callback.onResult(task);
        }
    }
}
