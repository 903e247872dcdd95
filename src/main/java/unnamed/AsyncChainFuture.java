/*
 * Chains an asynchronous step: run() waits for the input future, hands its value to function to
 * get a second future, and stores that in resultFuture, while failures go to the inherited
 * listener. cancel() first cancels the inherited delegate, then puts the interrupt choice into a
 * one-slot queue so run() can pass it on to a result future created after the cancel. It also
 * cancels whichever input or result future is still set. Both get methods wait on the input
 * future, then on completionLatch, then on resultFuture, before reading the delegate. run() clears
 * function and inputFuture on every exit path.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AsyncChainFuture extends ListenableFutureProxy implements Runnable {
    /**
     * Volatile because run() writes it while cancel() and get() read it from other threads. It is
     * null until function returns, and it is reset to null when the delegate turns out to be
     * cancelled already.
     */
    public volatile TaskOwner resultFuture;
    /**
     * Capacity one: cancel() puts the mayInterruptIfRunning flag here only after the delegate
     * accepted the cancel. run() takes it only when it sees the delegate cancelled.
     */
    public final LinkedBlockingQueue cancelSignalQueue;
    /**
     * Counted down once in run()'s finally block, on normal, early and exceptional exits alike.
     * The get methods wait on it so resultFuture has its final value before they read it.
     */
    public final CountDownLatch completionLatch;
    public Transformer function;
    public TaskOwner inputFuture;

    public AsyncChainFuture(Transformer asyncFunction, TaskOwner inputFuture) {
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(1);
        this.cancelSignalQueue = linkedBlockingQueue;
        this.completionLatch = new CountDownLatch(1);
        this.function = asyncFunction;
        Objects.requireNonNull(inputFuture);
        this.inputFuture = inputFuture;
    }

    /**
     * Blocks until the queue yields an element and retries after each InterruptedException. The
     * interrupt status is restored afterwards, so a caller that cannot throw InterruptedException
     * still sees that an interrupt happened.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while (true) {
            Object value;
            try {
                value = queue.take();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // If the delegate refuses the cancel, the queue and the other futures are left untouched.
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        LinkedBlockingQueue linkedBlockingQueue = this.cancelSignalQueue;
        Boolean valueOf = Boolean.valueOf(mayInterruptIfRunning);
        boolean z = false;
        // The put is retried on interrupt in the same way as takeUninterruptibly, and the
        // interrupt flag is restored once it succeeds.
        while (true) {
            try {
                linkedBlockingQueue.put(valueOf);
                break;
            } catch (InterruptedException e) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
        // inputFuture is null once run() has finished, so only futures that are still referenced
        // get cancelled here.
        TaskOwner taskOwner = this.inputFuture;
        if (taskOwner != null) {
            taskOwner.cancel(mayInterruptIfRunning);
        }
        Future future = this.resultFuture;
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (this.delegate.isDone()) {
            return this.delegate.get(timeout, unit);
        }
        // The timeout is converted to nanoseconds so elapsed System.nanoTime differences can be
        // subtracted. Example: 2 SECONDS becomes 2_000_000_000 ns, and if the input future takes
        // 500_000_000 ns, 1_500_000_000 ns remain for the latch.
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        if (unit != nanoseconds) {
            timeout = nanoseconds.convert(timeout, unit);
            unit = nanoseconds;
        }
        TaskOwner taskOwner = this.inputFuture;
        if (taskOwner != null) {
            long currentTimeMillis = System.nanoTime();
            taskOwner.get(timeout, unit);
            // Math.max keeps a non-positive elapsed time from adding to the remaining budget.
            timeout -= Math.max(0L, System.nanoTime() - currentTimeMillis);
        }
        long currentTimeMillis2 = System.nanoTime();
        // A false result means run() did not finish within the remaining budget.
        boolean await = this.completionLatch.await(timeout, unit);
        if (!await) {
            throw new TimeoutException();
        }
        // The time left after the latch is passed both to the result-future wait and to the final
        // delegate read.
        long timeout2 = timeout - Math.max(0L, System.nanoTime() - currentTimeMillis2);
        Future future = this.resultFuture;
        if (future != null) {
            // The value of the result future is discarded and only its exceptions propagate. The
            // returned value comes from the delegate.
            future.get(timeout2, unit);
        }
        return this.delegate.get(timeout2, unit);
    }

    @Override
    public void run() {
        Object obj;
        try {
            try {
                try {
                    // A failed input is reported to the listener with the unwrapped cause. The
                    // return inside the try still runs the finally block, which releases the
                    // latch.
                    obj = FutureUtils.getUninterruptibly(this.inputFuture);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    AnalysisCallback analysisCallback = this.listener;
                    if (analysisCallback != null) {
                        analysisCallback.onFailure(cause);
                        return;
                    }
                    return;
                }
            } catch (CancellationException e2) {
                // A cancelled input cancels this chain without interrupting.
                cancel(false);
                return;
            }
            // The result is stored before the cancel check, so a concurrent cancel() that runs
            // after this line can see it and cancel it.
            TaskOwner apply = this.function.apply(obj);
            this.resultFuture = apply;
            // A cancel() that ran before resultFuture was set could not reach apply. Taking from
            // the queue waits until that cancel() has put its flag, and apply is then cancelled
            // with the same interrupt choice.
            if (this.delegate.isCancelled()) {
                apply.cancel(((Boolean) takeUninterruptibly(this.cancelSignalQueue)).booleanValue());
                this.resultFuture = null;
                return;
            }
            // A ResumeTask is registered on the result future through the direct executor.
            apply.addListener(new ResumeTask(8, this, apply, false), DirectExecutor.get());
        } catch (UndeclaredThrowableException e3) {
            Throwable cause2 = e3.getCause();
            AnalysisCallback analysisCallback2 = this.listener;
            if (analysisCallback2 != null) {
                analysisCallback2.onFailure(cause2);
            }
        } catch (Exception e4) {
            AnalysisCallback analysisCallback3 = this.listener;
            if (analysisCallback3 != null) {
                analysisCallback3.onFailure(e4);
            }
        } catch (Error e5) {
            AnalysisCallback analysisCallback4 = this.listener;
            if (analysisCallback4 != null) {
                analysisCallback4.onFailure(e5);
            }
        } finally {
            // Runs on every path, including the early returns above, so get() callers blocked on
            // the latch are always released.
            this.function = null;
            this.inputFuture = null;
            this.completionLatch.countDown();
        }
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (this.delegate.isDone()) {
            return this.delegate.get();
        }
        TaskOwner taskOwner = this.inputFuture;
        if (taskOwner != null) {
            taskOwner.get();
        }
        this.completionLatch.await();
        Future future = this.resultFuture;
        if (future != null) {
            future.get();
        }
        return this.delegate.get();
    }
}
