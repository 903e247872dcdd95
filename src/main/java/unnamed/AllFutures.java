/*
 * Combines a list of futures into one future whose value is a list of per-input results, kept by
 * input index. The constructor wraps itself in a backing CompleterFuture and hooks a
 * SwitchRunnable onto it. With no inputs it completes at once with an empty list; otherwise it
 * reserves one null slot per input and registers a TaskRunnable5 carrying that input's index on
 * each. cancel is forwarded to every input and then to the backing future. Untimed get first waits
 * on the inputs, while the timed get, isDone and addListener go straight to the backing future.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AllFutures implements TaskOwner {
  public ArrayList futures;
  public final boolean allMustSucceed;
  public final AtomicInteger remaining;
  public ArrayList values;
  public final CompleterFuture future;
  /**
   * Completer for the backing future; the constructor never assigns it and relies on it being
   * non-null when the input list is empty.
   */
  public FutureCompleter result;

  public AllFutures(ArrayList futures, boolean allMustSucceed, InlineExecutor listenerExecutor) {
    this.futures = futures;
    this.values = new ArrayList<>(futures.size());
    this.allMustSucceed = allMustSucceed;
    // Starts at the input count, so three inputs give 3.
    this.remaining = new AtomicInteger(futures.size());
    // The backing future is created before any listener is added, because addListener and isDone
    // delegate to it.
    this.future = FutureAdapter.getFuture(new ObjectWrapper(this));
    addListener(
        new SwitchRunnable(12, this), InlineExecutor.getInstance());
    if (this.futures.isEmpty()) {
      this.result.set(new ArrayList<>(this.values));
    } else {
      // One null slot per input, so slot i lines up with futures.get(i) before any input reports.
      for (int i = 0; i < this.futures.size(); i++) {
        this.values.add(null);
      }
      ArrayList localFutures = this.futures;
      for (int i = 0; i < localFutures.size(); i++) {
        TaskOwner listenable = (TaskOwner) localFutures.get(i);
        // A fresh local per iteration, so each listener keeps its own position.
        int index = i;
        listenable.addListener(
            new TaskRunnable5(index, 4, this, listenable), listenerExecutor);
      }
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    ArrayList localFutures = futures;
    if (localFutures != null) {
      int size = localFutures.size();
      int i = 0;
      while (i < size) {
        Object element = localFutures.get(i);
        i++;
        ((TaskOwner) element).cancel(mayInterruptIfRunning);
      }
    }
    return future.cancel(mayInterruptIfRunning);
  }

  @Override
  public Object get() {
    try {
      ArrayList localFutures = futures;
      // A finished combined future skips waiting on the inputs.
      if (localFutures != null && !isDone()) {
        int size = localFutures.size();
        int i = 0;
        waiting:
        while (i < size) {
          Object element = localFutures.get(i);
          i++;
          Future pending = (TaskOwner) element;
          // A failed input counts as done, so without allMustSucceed the inner loop ends after one
          // failing get and waiting moves on to the next input.
          while (!pending.isDone()) {
            try {
              pending.get();
            } catch (Error error) {
              throw error;
            } catch (InterruptedException interrupted) {
              throw interrupted;
            } catch (Throwable failure) {
              // A failed input stops the waiting when all inputs must succeed.
              if (allMustSucceed) {
                // Leaves both loops at once; the result then comes from the backing future.
                break waiting;
              }
            }
          }
        }
      }
      return (List) this.future.delegate.get();
    } catch (Throwable throwable) {
      // Rethrows checked exceptions from get, such as InterruptedException, without declaring
      // them.
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public boolean isDone() {
    return future.delegate.isDone();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, TimeoutException {
    // Unlike untimed get, this does not first wait on the inputs one by one.
    return (List) future.delegate.get(timeout, unit);
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    future.delegate.addListener(listener, executor);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
