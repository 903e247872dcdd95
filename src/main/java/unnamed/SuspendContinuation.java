/*
 * Continuation that stores the resumed result and hands control back to SuspendingTask.execute
 * together with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase2 {
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public SuspendContinuation(SuspendingTask owner, ContinuationBase2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit of label, leaving its lower bits intact for execute to read.
      this.label |= Integer.MIN_VALUE;
      return SuspendingTask.execute(this.owner, this);
   }
}
