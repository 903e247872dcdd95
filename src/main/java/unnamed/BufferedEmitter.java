/*
 * Buffers values for an observer and delivers them from a single drain loop at a time. emit adds
 * values under the lock and caps the buffer at 128 entries. requestDrain starts draining on the
 * scheduler if one was given, otherwise on the calling thread, and drainQueue polls signals and
 * calls the observer. dispose marks the emitter closed and empties the buffer, after which emit
 * ignores values.
 */
package unnamed;

public final class BufferedEmitter implements Disposable {
   public boolean isClosed;
   public boolean isDraining;
   public final int strategy;
   public final Observer observer;
   public final Scheduler scheduler;
   public final Object lock;
   public final SignalQueue queue;

   public BufferedEmitter(Observer observer, Scheduler scheduler, int strategy) {
      this.strategy = strategy;
      this.observer = observer;
      this.scheduler = scheduler;
      this.lock = new Object();
      this.queue = new SignalQueue(this.lock);
   }

   private final void dropNewest(SignalQueue queue, ValueEvent event) {
   }

   @Override
   public final void dispose() {
      synchronized (this.lock) {
         this.isClosed = true;
         SignalQueue queue = this.queue;
         synchronized (queue.lock) {
            ((RingBuffer) queue.buffer).clear();
         }
      }
   }

   /**
    * isDraining is set under the lock, so concurrent callers return at once. drainQueue clears it
    * only when it finds the queue empty.
    */
   public final void requestDrain() {
      synchronized (this.lock) {
         if (this.isDraining) {
            return;
         }
         this.isDraining = true;
      }

      Scheduler scheduler = this.scheduler;
      if (scheduler != null) {
         scheduler.schedule(new DrainTask(0, this));
         return;
      }
      this.drainQueue();
   }

   public final void emit(Object value) {
      synchronized (this.lock) {
         if (this.isClosed) {
            return;
         }

         SignalQueue queue = this.queue;
         int size;
         // The locks are taken as this.lock and then queue.lock, the same order as in dispose.
         synchronized (queue.lock) {
            size = ((RingBuffer) queue.buffer).size;
         }

         SignalQueue target = this.queue;
         // A full buffer either drops the new value or evicts the oldest one.
         if (size >= 128) {
            ValueEvent event = new ValueEvent(value);
            // Strategy 0 discards the new value; any other strategy removes the head of the queue
            // and adds the new one.
            switch (this.strategy) {
               case 0:
                  break;
               default:
                  target.poll();
                  target.add(event);
                  break;
            }
         } else {
            target.add(new ValueEvent(value));
         }
      }
   }

   public final void drainQueue() {
      while (true) {
         Signal signal;
         // Finding the queue empty and clearing isDraining happen in one locked step, so no other
         // drain can be requested in between.
         synchronized (this.lock) {
            signal = this.queue.poll();
            if (signal == null) {
               this.isDraining = false;
               return;
            }
         }

         if (signal instanceof ValueEvent) {
            this.observer.onNext(((ValueEvent) signal).value);
            continue;
         }

         if (signal instanceof ErrorEvent) {
            throw null;
         }

         if (signal.equals(CompleteSignal.INSTANCE)) {
            this.observer.onComplete();
         }
      }
   }
}
