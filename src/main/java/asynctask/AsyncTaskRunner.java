/*
 * Holds the task state for a d_2 client: a status, started and cancelled flags, and an
 * AsyncTaskFuture over a TaskCallable bound to this runner. run() only calls the client's b().
 * waitForDependencies counts the l_2 entries in the client's j whose e(client) is true, then waits
 * up to five seconds to acquire that many permits from the client's i. postResult sends a value to
 * the main thread through one lazily created, shared Handler.
 */
package asynctask;

import async.TaskCallable;

import callbacks.PostRunnable;

import C0.n_2;

import N2.d_2;

import R2.l_2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background task that runs the client's work, waits for its sign-in steps and posts
 * results on the main thread.
 */

public final class AsyncTaskRunner implements Runnable {
    public final d_2 client;
    public volatile int status;
    public final AtomicBoolean started;
    public final AtomicBoolean cancelled;
    public final AsyncTaskFuture task;

    public AsyncTaskRunner(d_2 listenerHolder) {
        this.client = listenerHolder;
        this.status = 1;
        this.started = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        task = new AsyncTaskFuture(this, new TaskCallable(3, this));
    }

    public static Handler mainHandler;

    public final void waitForDependencies() {
        try {
            d_2 listenerHolder = this.client;
            Iterator iterator = listenerHolder.j.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                // Each entry whose e() returns true adds one permit to wait for. With no such
                // entries, the count stays 0 and tryAcquire returns at once.
                if (((l_2) iterator.next()).e(listenerHolder)) {
                    count++;
                }
            }
            try {
                // The boolean result of tryAcquire is not checked, so after a five-second timeout
                // the method returns just as it does after success.
                listenerHolder.i.tryAcquire(count, 5L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
                // Re-setting the interrupt flag keeps the interruption visible to code further up
                // the call stack.
                Thread.currentThread().interrupt();
            }
        } catch (n_2 e) {
            // n_2 is rethrown only while started is false; once started is set, it is swallowed.
            if (!started.get())
                throw e;
        }
    }

    public final void postResult(Object obj) {
        Handler handler;
        // Locking on the class makes all runners share one main-looper Handler, created on first
        // use.
        synchronized (AsyncTaskRunner.class) {
            if (AsyncTaskRunner.mainHandler == null) {
                AsyncTaskRunner.mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = AsyncTaskRunner.mainHandler;
        }
        handler.post(new PostRunnable(this, 15, obj));
    }

    @Override
    public final void run() {
        d_2 listenerHolder = client;
        listenerHolder.b();
    }
}
