/*
 * Future that forwards every call to an inner TaskOwner. It either wraps a TaskOwner it is given
 * or, with no argument, asks FutureAdapter for a future driven by a SharedHandler that receives
 * this proxy.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableFutureProxy implements TaskOwner {
    public AnalysisCallback listener;
    /**
     * The inner future that every overridden method delegates to; it is assigned once in each
     * constructor.
     */
    public final TaskOwner future;

    public ListenableFutureProxy() {
        this.future = FutureAdapter.getFuture(new SharedHandler(this));
    }

    public ListenableFutureProxy(TaskOwner taskOwner) {
        // A null future is rejected with NullPointerException.
        taskOwner.getClass();
        this.future = taskOwner;
    }

    public static ListenableFutureProxy wrap(TaskOwner taskOwner) {
        // An existing proxy is returned unchanged, so wrapping twice does not add a second layer
        // of delegation.
        return taskOwner instanceof ListenableFutureProxy
                ? (ListenableFutureProxy) taskOwner
                : new ListenableFutureProxy(taskOwner);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }
}
