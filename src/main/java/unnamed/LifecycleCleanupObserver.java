/*
 * Ties a coroutine job to a lifecycle. The job found under JobKey.KEY in the owner context is
 * cancelled once the lifecycle state is DESTROYED, and the observer then removes itself.
 */
package unnamed;

public final class LifecycleCleanupObserver implements LifecycleEventObserver, CoroutineScope {
      public final LifecycleRegistry lifecycle;
      public final Continuation3 owner;

      public LifecycleCleanupObserver(LifecycleRegistry lifecycle, Continuation3 owner) {
         super();
         this.lifecycle = lifecycle;
         this.owner = owner;
         // Checked at construction because a lifecycle that is already destroyed may deliver no
         // further events to trigger the cancel.
         if (this.lifecycle.state == LifecycleState.DESTROYED) {
            CancellableTask task = (CancellableTask)this.getContext().get(JobKey.KEY);
            if (task != null) {
               task.cancel(null);
            }
         }

      }

        @Override
      public final Continuation3 getContext() {
         return this.owner;
      }

        @Override
      public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
         // compareTo of at most 0 is true for DESTROYED and for any state ordered before it.
         // Removing the observer first stops later events from cancelling again.
         if (this.lifecycle.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            CancellableTask task = (CancellableTask)this.getContext().get(JobKey.KEY);
            if (task != null) {
               task.cancel(null);
            }
         }

      }
   }
