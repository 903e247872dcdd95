/*
 * Coroutine that builds its continuation from the given function at construction, passing itself
 * as both arguments, and starts it when doResume is called. Startup failures are unwrapped,
 * recorded as a FailureResult on this coroutine and then rethrown without a checked-exception
 * declaration.
 */
package unnamed;
import kotlin.Unit;

public final class ProxiedSuspendCall extends ChainedOperator {
  public final Continuation continuation;

  public ProxiedSuspendCall(Continuation3 context, InvocableFunction function) {
    super(context, false);
    this.continuation = ((SuspendInvoker)function).invoke(this, this);
  }

  @Override
  public final void doResume() {
    try {
      try {
        ContinuationUtils.resumeCancellable(SuspendIntrinsics.intercepted(this.continuation), Unit.INSTANCE);
      } catch (Throwable error) {
        Throwable cause = error;
        // A WrappedFailure is replaced by its original cause, so both the recorded result and the
        // rethrown error are the underlying throwable.
        if (cause instanceof WrappedFailure) {
          cause = ((WrappedFailure) cause).original;
        }
        resumeWith(new FailureResult(cause));
        throw cause;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
