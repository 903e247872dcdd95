/*
 * Adapts a plain Executor to the program's dispatcher and delay-scheduler interfaces. Tasks go
 * straight to execute, while delayed resumes and timeouts use the executor's own scheduling only
 * when it is a ScheduledExecutorService, and otherwise go to FallbackExecutor.instance. Every
 * rejected submission becomes a CancellationException that cancels the job stored under
 * ContextKeys.jobKey in the caller's context, and the work is then handed to a fallback. Equality
 * and hashing follow the identity of the wrapped executor, and close shuts it down only when it is
 * an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ManagedResource implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

        this.executor = executor;
        Method removeOnCancelMethod = ReflectionCache.removeOnCancelMethod;
        // When the executor is a ScheduledThreadPoolExecutor and the cached reflective method was
        // found, that method is invoked on it with true. Any Throwable from this step is
        // swallowed, so construction still succeeds.
        try {
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledThreadPoolExecutor = null;
            }
            if (scheduledThreadPoolExecutor != null) {
                Method removeOnCancel = ReflectionCache.removeOnCancelMethod;
                if (removeOnCancel != null) {
                    removeOnCancel.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, final Continuation2 continuation) {
        ScheduledExecutorService scheduledExecutorService;

        final Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }

        ScheduledFuture scheduledFuture = null;
        // The delayed resume is wrapped in a ResumeTask bound to this dispatcher and scheduled in
        // milliseconds. continuation.context supplies the job to cancel if the executor refuses
        // the task.
        if (scheduledExecutorService != null) {
            final ResumeTask resumeUndispatched = new ResumeTask(this, 25, continuation);
            Continuation3 context = continuation.context;

            try {
                scheduledFuture = scheduledExecutorService.schedule(/* task= */resumeUndispatched, timeMillis, /* unit= */TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                final String str = "The task was rejected";
                final CancellationException exception = new CancellationException(str);
                exception.initCause(e);

                final CancellableTask cancellableTask = (CancellableTask) context.get(ContextKeys.jobKey);
                if (cancellableTask != null) {
                    cancellableTask.cancelTask(exception);
                }
            }
        }

        // A scheduled future is tied to the continuation, so cancelling the continuation disposes
        // it. A null future, whether from a non-scheduling executor or a rejection, hands the
        // whole delay to FallbackExecutor.instance.
        if (scheduledFuture != null) {
            continuation.invokeOnCancellation(new DisposeHandle(0, scheduledFuture));
        } else {
            FallbackExecutor.instance.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final void dispatchTask(Continuation3 context, Runnable block) {
        try {
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            final String str = "The task was rejected";
            final CancellationException exception = new CancellationException(str);
            exception.initCause(e);

            final CancellableTask cancellableTask = (CancellableTask) context.get(ContextKeys.jobKey);
            if (cancellableTask != null) {
                cancellableTask.cancelTask(exception);
            }

            TaskDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;
            IoTaskDispatcher.instance.dispatchTask(context, block);
        }
    }

    @Override
    public final void close() {
        ExecutorService executorService;

        Executor executor = this.executor;
        // A bare Executor has no lifecycle to end, so only ExecutorService instances are shut
        // down. shutdown lets already-submitted tasks finish but accepts no new ones.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }

        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two dispatchers are equal only when they wrap the very same executor object. This
        // matches hashCode's use of identityHashCode, so equal instances hash alike.
        if ((obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == executor) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(executor);
    }

    @Override
    public final String toString() {
        return executor.toString();
    }

    @Override
    public final TimeoutHandle invokeOnTimeout(long timeMillis, Runnable block, Continuation3 context) {
        ScheduledExecutorService scheduledExecutorService;

        final Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }

        ScheduledFuture scheduledFuture = null;
        // Unlike scheduleResumeAfterDelay, the block itself is scheduled without wrapping, and the
        // returned handle disposes the future. A rejection cancels the job and falls back to
        // FallbackExecutor.instance.
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(/* task= */block, timeMillis, /* unit= */TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                final String str = "The task was rejected";
                final CancellationException exception = new CancellationException(str);
                exception.initCause(e);

                final CancellableTask cancellableTask = (CancellableTask) context.get(ContextKeys.jobKey);
                if (cancellableTask != null) {
                    cancellableTask.cancelTask(exception);
                }
            }
        }

        if (scheduledFuture != null) {
            return new ScheduledFutureDisposable(scheduledFuture);
        } else {
            return FallbackExecutor.instance.invokeOnTimeout(timeMillis, block, context);
        }
    }
}
