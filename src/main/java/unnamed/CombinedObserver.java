/*
 * Bridges a callback-based source to handlers or to a downstream ResultObserver, in one of three
 * modes fixed by the constructor. Mode 0 sends items, completion and errors to three function
 * objects. Mode 1 maps a success value through the operation's handler into a new Subscribable and
 * relays that source's result downstream. Mode 2 schedules a task on the operation's TaskScheduler
 * when subscribed, then forwards the first result downstream and cancels the task. The done flag
 * lets terminal handlers run at most once, and upstream keeps the subscription so cancel can reach
 * it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CombinedObserver implements ItemObserver, Cancelable, ResultObserver {

   /**
    * Flipped from false to true at most once; callbacks test it so terminal handlers run once and
    * late items are dropped or late subscriptions cancelled.
    */
   public final AtomicBoolean done;
   /**
    * Holds the subscription passed to onSubscribe; it is removed with getAndSet(null) before being
    * cancelled, so this object cancels it at most once.
    */
   public final AtomicReference upstream;
   public final Object first;
   public final Object second;
   /**
    * In modes 1 and 2 an AtomicReference for a second Cancelable (the mapped source's handle, or
    * the scheduled task); in mode 0 the error function.
    */
   public final Object inner;
   // selects which constructor built this observer and how the callbacks behave
   public final int mode;

   /**
    * Mode 2: first is the operation whose handler schedules the task, second is the downstream
    * observer.
    */
   public CombinedObserver(SingleOperation source, ResultObserver downstream) {
      this.mode = 2;
      this.first = source;
      this.second = downstream;
      this.done = new AtomicBoolean();
      this.upstream = new AtomicReference(null);
      this.inner = new AtomicReference(null);
   }

   /**
    * Mode 1: first is the downstream observer, second is the operation whose handler maps the
    * success value.
    */
   public CombinedObserver(ResultObserver downstream, SingleOperation operation) {
      this.mode = 1;
      this.first = downstream;
      this.second = operation;
      this.done = new AtomicBoolean();
      this.upstream = new AtomicReference(null);
      this.inner = new AtomicReference(null);
   }

   /**
    * Mode 0 needs no second reference, so inner holds the error function instead.
    */
   public CombinedObserver(ValueFunction function, Action onComplete, UnaryFunction onNext) {
      this.mode = 0;
      this.inner = function;
      this.first = onComplete;
      this.second = onNext;
      this.done = new AtomicBoolean();
      this.upstream = new AtomicReference(null);
   }

   @Override
   public final void cancel() {
      int mode = this.mode;
      Object inner = this.inner;
      AtomicReference upstream = this.upstream;
      AtomicBoolean done = this.done;
      Cancelable previous;
      if(mode != 0) {
         // Whichever of cancel or a terminal event sets done first wins, and later calls do
         // nothing, except in mode 1, where the mapped source's handle may still be running.
         if(!done.compareAndSet(false, true) && mode != 1) {
            return;
         }

         previous = (Cancelable)upstream.getAndSet(null);
         if(previous != null) {
            previous.cancel();
         }

         previous = (Cancelable)((AtomicReference)inner).getAndSet(null);
         if(previous != null) {
            previous.cancel();
         }
      } else {
         // Mode 0 has no inner handle, so only the upstream subscription is cancelled, and only by
         // the first caller.
         if(!done.compareAndSet(false, true)) {
            return;
         }

         previous = (Cancelable)upstream.getAndSet(null);
         if(previous != null) {
            previous.cancel();
         }
      }

   }

   @Override
   public final void onSubscribe(Cancelable subscription) {
      int mode = this.mode;
      Object first = this.first;
      Object inner = this.inner;
      AtomicBoolean done = this.done;
      AtomicReference upstream = this.upstream;
      Cancelable previous;
      if(mode != 0) {
         if(mode != 1) {
            AtomicReference reference = (AtomicReference)inner;

            // Stores the subscription only if none is stored yet; if another one is already there,
            // the loop exits without storing this one.
            boolean set;
            do {
               set = upstream.compareAndSet(null, subscription);
               if(set) {
                  break;
               }
            } while(upstream.get() == null);

            // If cancel or a terminal event ran before the subscription arrived, the stored
            // subscription and any task are cancelled right away.
            if(done.get()) {
               previous = (Cancelable)upstream.getAndSet(null);
               if(previous != null) {
                  previous.cancel();
               }

               previous = (Cancelable)reference.getAndSet(null);
               if(previous != null) {
                  previous.cancel();
               }
            } else {
               SingleOperation operation = (SingleOperation)first;
               // Otherwise a ScheduledTask for this observer is scheduled on the operation's
               // handler and its handle kept in inner, cancelling any handle it replaces.
               previous = (Cancelable)reference.getAndSet(((TaskScheduler)operation.handler).schedule(new ScheduledTask(this, 4, operation)));
               if(previous != null) {
                  previous.cancel();
               }
            }

            ((ResultObserver)this.second).onSubscribe(this);
         } else {
            boolean set;
            do {
               set = upstream.compareAndSet(null, subscription);
               if(set) {
                  break;
               }
            } while(upstream.get() == null);

            // Same check for a cancel that came first as in mode 2; mode 1 has nothing to schedule
            // and just passes itself downstream.
            if(done.get()) {
               AtomicReference reference = (AtomicReference)inner;
               previous = (Cancelable)upstream.getAndSet(null);
               if(previous != null) {
                  previous.cancel();
               }

               previous = (Cancelable)reference.getAndSet(null);
               if(previous != null) {
                  previous.cancel();
               }
            }

            ((ResultObserver)first).onSubscribe(this);
         }
      } else {
         boolean set;
         do {
            set = upstream.compareAndSet(null, subscription);
            if(set) {
               break;
            }
         } while(upstream.get() == null);

         // A cancel that beat the subscription is applied to it here instead.
         if(done.get()) {
            previous = (Cancelable)upstream.getAndSet(null);
            if(previous != null) {
               previous.cancel();
            }
         }
      }

   }

   /**
    * Runs the completion action only if no terminal event or cancel came first; afterwards onNext
    * stops forwarding.
    */
   public void onComplete() {
      if(this.done.compareAndSet(false, true)) {
         ((Action)this.first).invoke();
      }

   }

   public void onError(Throwable error) {
      int mode = this.mode;
      AtomicBoolean done = this.done;
      Cancelable previous;
      if(mode == 1) {
         if(done.compareAndSet(false, true)) {
            ((ResultObserver)this.first).onError(error);
         }

      } else if(mode == 0) {
         if(done.compareAndSet(false, true)) {
            ((ValueFunction)this.inner).invoke(error);
         }

      } else {
         // The first error cancels the task held in inner, then reports the error downstream.
         if(done.compareAndSet(false, true)) {
            previous = (Cancelable)((AtomicReference)this.inner).getAndSet(null);
            if(previous != null) {
               previous.cancel();
            }

            ((ResultObserver)this.second).onError(error);
         }

      }
   }

   /**
    * Forwards each item to the second function until done is set.
    */
   public void onNext(Object item) {
      if(!this.done.get()) {
         ((UnaryFunction)this.second).invoke(item);
      }

   }

   public void onSuccess(Object value) {
      int mode = this.mode;
      Object second = this.second;
      Object inner = this.inner;
      AtomicBoolean done = this.done;
      // Outside mode 1, the first success cancels the handle in inner and forwards the value
      // downstream; later calls do nothing.
      if(mode != 1) {
         if(done.compareAndSet(false, true)) {
            Cancelable previous = (Cancelable)((AtomicReference)inner).getAndSet(null);
            if(previous != null) {
               previous.cancel();
            }

            ((ResultObserver)second).onSuccess(value);
         }

      } else {
         // Mode 1: the success value is mapped to a new source instead of being forwarded.
         if(done.compareAndSet(false, true)) {
            SingleOperation operation = (SingleOperation)second;
            // The handle is stored in inner before mapping and subscribing, so a cancel arriving
            // meanwhile still reaches it; its cancelled flag is checked before each later step.
            SubscriptionHandle handle = new SubscriptionHandle(operation);
            ((AtomicReference)inner).set(handle);
            ResultObserver downstream = (ResultObserver)this.first;
            ListenerHolder listener = new ListenerHolder(handle, 2, downstream);
            AtomicBoolean cancelled = handle.cancelled;
            if(!cancelled.get()) {
               Object mapped;
               try {
                  // A throw from the mapping function is wrapped rather than propagated, so it is
                  // turned into an error result below.
                  mapped = (Subscribable)((UnaryFunction)operation.handler).invoke(value);
               } catch (Throwable e) {
                  mapped = new FailureWrapper(e);
               }

               if(!(mapped instanceof FailureWrapper)) {
                  Subscribable source = (Subscribable)mapped;
                  if(!cancelled.get()) {
                     source.subscribe(listener);
                  }
               }

               // Whatever failure ResultHelper extracts from mapped is delivered through the
               // listener, and skipped once the handle is cancelled.
               Throwable failure = ResultHelper.exceptionOrNull(mapped);
               if(failure != null && !cancelled.get()) {
                  listener.onError(failure);
               }
            }

         }
      }
   }
}
