/*
 * Wraps a ScheduledThreadPoolExecutor that can be swapped for a new one: updateCorePoolSize
 * replaces a delegate that has been shut down and then sizes the pool to the entry count of a
 * ListBinding. Every read or write of the delegate happens under lock. Calls that may block, such
 * as awaitTermination, invokeAll and invokeAny, take a snapshot under the lock and run outside it,
 * while the rest call the delegate while holding the lock. close follows the usual
 * shut-down-and-wait sequence.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResettableScheduledExecutor implements Executor, ScheduledExecutorService, AutoCloseable {
    /**
     * One thread factory is shared by every instance and every replacement delegate.
     */
    public static final NamedThreadFactory THREAD_FACTORY = new NamedThreadFactory(0);
    public final Object lock = new Object();
    /**
     * Not final because updateCorePoolSize may replace it; it is only read or assigned under lock.
     */
    public ScheduledThreadPoolExecutor delegate;

    public ResettableScheduledExecutor() {
        // Each delegate starts with one core thread, a zero keep-alive time and
        // RejectedExecutionFallback; the replacement in updateCorePoolSize repeats these settings
        // so that both stay alike.
        ScheduledThreadPoolExecutor tmp = new ScheduledThreadPoolExecutor(1, THREAD_FACTORY);
        tmp.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
        tmp.setRejectedExecutionHandler(new RejectedExecutionFallback());
        delegate = tmp;
    }

    public void updateCorePoolSize(ListBinding listBinding) {
        listBinding.getClass();
        ThreadPoolExecutor executor;
        synchronized(lock) {
            // A shut-down executor cannot be restarted, so a new one is built; tasks still held by
            // the old one stay with it.
            if(delegate.isShutdown()) {
                ScheduledThreadPoolExecutor tmp = new ScheduledThreadPoolExecutor(1, THREAD_FACTORY);
                tmp.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
                tmp.setRejectedExecutionHandler(new RejectedExecutionFallback());
                delegate = tmp;
            }

            executor = delegate;
        }

        // The core size follows the entry count with a floor of 1: three entries give 3, and an
        // empty list gives 1. It is set on the snapshot after the lock is released.
        int corePoolSize = Math.max(1, listBinding.getEntries().size());
        executor.setCorePoolSize(corePoolSize);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        ScheduledThreadPoolExecutor delegate;
        synchronized(lock) {
            delegate = this.delegate;
        }
        // Waits on the delegate that is current at call time, so a replacement made during the
        // wait is not covered.
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void close() {
        // Nothing happens if the delegate has already terminated.
        if((Object) this != ForkJoinPool.commonPool() && !isTerminated()) {
            shutdown();

            boolean interrupt = false;
            boolean terminated = false;
            while(!terminated) {
                try {
                    // Waits in one-day slices until termination. The first interrupt escalates to
                    // shutdownNow and later ones are ignored; the interrupt flag is set again once
                    // waiting ends.
                    terminated = awaitTermination(1, TimeUnit.DAYS);
                }
                catch(InterruptedException ignored) {
                    if(!interrupt) {
                        shutdownNow();
                        interrupt = true;
                    }
                }
            }

            if(interrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        // Rejects a null command before the lock is taken.
        command.getClass();

        synchronized(lock) {
            // Submitting under the lock keeps the task from reaching a delegate that is being
            // replaced at the same moment.
            delegate.execute(command);
        }
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        ScheduledThreadPoolExecutor delegate;
        synchronized(lock) {
            delegate = this.delegate;
        }
        return delegate.invokeAll(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        ScheduledThreadPoolExecutor delegate;
        synchronized(lock) {
            delegate = this.delegate;
        }
        return delegate.invokeAny(tasks);
    }

    @Override
    public boolean isShutdown() {
        synchronized(lock) {
            // Status reflects only the current delegate, so isShutdown turns false again after
            // updateCorePoolSize replaces a shut-down one.
            return delegate.isShutdown();
        }
    }

    @Override
    public boolean isTerminated() {
        synchronized(lock) {
            return delegate.isTerminated();
        }
    }

    @Override
    public ScheduledFuture schedule(Runnable c, long d, TimeUnit u) {
        synchronized(lock) {
            return delegate.schedule(c, d, u);
        }
    }

    @Override
    public ScheduledFuture scheduleAtFixedRate(Runnable c, long d, long p, TimeUnit u) {
        synchronized(lock) {
            return delegate.scheduleAtFixedRate(c, d, p, u);
        }
    }

    @Override
    public ScheduledFuture scheduleWithFixedDelay(Runnable c, long d, long p, TimeUnit u) {
        synchronized(lock) {
            return delegate.scheduleWithFixedDelay(c, d, p, u);
        }
    }

    @Override
    public void shutdown() {
        synchronized(lock) {
            delegate.shutdown();
        }
    }

    @Override
    public List shutdownNow() {
        synchronized(lock) {
            return delegate.shutdownNow();
        }
    }

    @Override
    public Future submit(Callable task) {
        synchronized(lock) {
            return delegate.submit(task);
        }
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        ScheduledThreadPoolExecutor delegate;
        synchronized(lock) {
            delegate = this.delegate;
        }
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection c, long t, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {

        ScheduledThreadPoolExecutor delegate;
        synchronized(lock) {
            delegate = this.delegate;
        }
        return delegate.invokeAny(c, t, unit);
    }

    @Override
    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        synchronized(lock) {
            return delegate.schedule(callable, delay, unit);
        }
    }

    @Override
    public Future submit(Runnable task, Object result) {
        synchronized(lock) {
            return delegate.submit(task, result);
        }
    }

    @Override
    public Future submit(Runnable task) {
        synchronized(lock) {
            return delegate.submit(task);
        }
    }
}
