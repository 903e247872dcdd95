/*
 * For kinds 0 to 2, serializes work: each submitted runnable is wrapped and appended to a deque
 * under lock, and drainQueue is started only when active is null. drainQueue polls the next
 * wrapper into active and hands it to the delegate executor. Kind 3 instead runs the runnable
 * directly on a given executor and, when that throws, either resets a handler or reports the
 * failure to a completion object before rethrowing. The fields hold different types depending on
 * kind.
 */
package unnamed;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import com.google.android.gms.tasks.Task;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskQueueExecutor implements Executor {
   /**
    * For kinds 0 to 2, the runnable most recently handed to the delegate, or null once the queue
    * ran empty; for kind 3, the completion object.
    */
   public Object active;
   public final Object queue;
   public final Object lock;
   public final int kind;
   public final Object delegate;

   public void drainQueue() {
      switch(this.kind) {
      case 0:
         synchronized(this.lock) {
            Runnable next = (Runnable)((ArrayDeque)this.queue).poll();
            this.active = next;
            // A null poll leaves active null, so the next execute call starts draining again.
            if (next != null) {
               ((SerialExecutor)this.delegate).execute(next);
            }
         }
         return;
      case 1: {
         Runnable next = (Runnable)((ArrayDeque)this.queue).poll();
         this.active = next;
         if (next != null) {
            ((ExecutorService)this.delegate).execute(next);
         }
         return;
      }
      default:
         synchronized(this.lock) {
            Object polled = ((ArrayDeque)this.queue).poll();
            Runnable next = (Runnable)polled;
            this.active = next;
            if (polled != null) {
               ((Executor)this.delegate).execute(next);
            }
         }
         return;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      switch(this.kind) {
      case 0:
         synchronized(this.lock) {
            ((ArrayDeque)this.queue).add(new QueuedTask(this, 1, runnable));
            // While a task is in flight, the new one just waits in the deque.
            if ((Runnable)this.active == null) {
               this.drainQueue();
            }
         }
         return;
      case 1:
         synchronized(this.lock) {
            ((ArrayDeque)this.queue).add(new ResumeTask(this, 27, runnable));
            if ((Runnable)this.active == null) {
               this.drainQueue();
            }
         }
         return;
      case 2:
         runnable.getClass();
         synchronized(this.lock) {
            ((ArrayDeque)this.queue).offer(new TaskWrapper(runnable, 13, this));
            if ((Runnable)this.active == null) {
               this.drainQueue();
            }
         }
         return;
      default:
         // Kind 3 keeps the executor in lock, the adapter in queue and the handler in delegate.
         Executor executor = (Executor)this.lock;

         try {
            executor.execute(runnable);
         } catch (RuntimeException e) {
            // The retry check decides whether the handler is reset or the completion receives the
            // exception; either way the exception still propagates to the caller.
            if (((Task)((CallbackAdapter2)this.queue).target).shouldRetry()) {
               ((ConfigurableHandler)this.delegate).reset();
            } else {
               ((ow3)this.active).a(e);
            }

            throw e;
         }
      }
   }

   public TaskQueueExecutor(Executor executor, CallbackAdapter2 adapter, ConfigurableHandler handler, ow3 completion) {
      this.kind = 3;
      this.lock = executor;
      this.queue = adapter;
      this.delegate = handler;
      this.active = completion;
   }

   public TaskQueueExecutor(ExecutorService executor) {
      this.kind = 1;
      this.queue = new ArrayDeque();
      this.lock = new Object();
      this.delegate = executor;
   }

   public TaskQueueExecutor(Executor executor) {
      this.kind = 2;
      executor.getClass();
      this.delegate = executor;
      this.queue = new ArrayDeque();
      this.lock = new Object();
   }

   public TaskQueueExecutor(SerialExecutor executor) {
      this.kind = 0;
      this.lock = new Object();
      this.queue = new ArrayDeque();
      this.delegate = executor;
   }
}
