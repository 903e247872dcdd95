/*
 * Wraps a ThreadPoolExecutor and forwards every ExecutorService call to it unchanged, adding
 * AutoCloseable support on top. close shuts the pool down and then blocks until it terminates. A
 * pool worker that called close would end up waiting on its own task, so it should be called from
 * outside the pool.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService, AutoCloseable {
   public static volatile int activeCount;
   /**
    * The pool that receives every delegated call and the one close waits on.
    */
   public final ThreadPoolExecutor executor;

   public DelegatingExecutorService(ThreadPoolExecutor executor) {
      this.executor = executor;
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.awaitTermination(timeout, unit);
   }

   @Override
   public final void close() {
      // Waits for termination; on the first interrupt forces shutdown and restores the interrupt flag afterwards
      if ((ExecutorService)this != ForkJoinPool.commonPool()) {
         ThreadPoolExecutor executor = this.executor;
         // If the pool has already terminated, close skips both the shutdown and the wait.
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            // Shutdown has to come first. Without it the pool never terminates, and the loop below
            // would never end.
            this.shutdown();
            boolean interrupted = false;

            while(!terminated) {
               try {
                  // Each wait is capped at one day and repeated until termination, so close can
                  // block indefinitely behind a task that never finishes.
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // Only the first interrupt calls shutdownNow, which interrupts running workers
                  // and drops queued tasks. Later interrupts are absorbed, and waiting resumes.
                  if (!interrupted) {
                     this.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            // Catching InterruptedException cleared the thread's interrupt status, so it is set
            // again here for the caller to see.
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }
      }

   }

   @Override
   public final void execute(Runnable command) {
      this.executor.execute(command);
   }

   @Override
   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.executor.invokeAll(tasks);
   }

   @Override
   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.executor.invokeAny(tasks);
   }

   @Override
   public final boolean isShutdown() {
      return this.executor.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.executor.isTerminated();
   }

   @Override
   public final void shutdown() {
      this.executor.shutdown();
   }

   @Override
   public final List shutdownNow() {
      return this.executor.shutdownNow();
   }

   @Override
   public final Future submit(Runnable task) {
      return this.executor.submit(task);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }

   @Override
   public final Future submit(Runnable task, Object result) {
      return this.executor.submit(task, result);
   }

   @Override
   public final Future submit(Callable task) {
      return this.executor.submit(task);
   }
}
