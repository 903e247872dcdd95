package unnamed;

/**
 * Resumes a waiting continuation when the job finishes. It passes a failure result if the job
 * ended in CompletedFailure, and the unboxed state value otherwise.
 */
public final class ResumeOnCancel extends CancelHandler {
   public final ContinuationSource continuation;

    public ResumeOnCancel(ContinuationSource continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onCancel(Throwable e) {
      // The outcome comes from the job's current state, not from the throwable argument.
      Object state = this.getJob().getState();
      if (state instanceof CompletedFailure) {
         ContinuationSource source = this.continuation;
         Throwable exc = ((CompletedFailure)state).cause;
         source.resumeWith(ResultChecks.createFailure(exc));
      } else {
         ContinuationSource source = this.continuation;
         Object value = ResultBoxer.unboxState(state);
         source.resumeWith(value);
      }

   }
}
