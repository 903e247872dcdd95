/*
 * Runs a primary request and falls back to a second one when it fails, reporting to an optional
 * parent coordinator. Every state change happens under the shared lock object. The code sets
 * status 1 before starting, 2 on pause, 3 initially and on clear, 4 on success and 5 on failure.
 * primary and fallback have no setter here and must be assigned before any method runs, or calls
 * on them throw NullPointerException.
 */
package unnamed;
import com.bumptech.glide.request.RequestCoordinator;

public final class PairRequestCoordinator implements RequestCoordinator, Playable {
  public final Object lock;
  public final RequestCoordinator parent;
  public volatile Playable primary;
  public volatile Playable fallback;
  public int primaryStatus;
  public int fallbackStatus;
  public PairRequestCoordinator(final Object lock, final RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
    this.primaryStatus = 3;
    this.fallbackStatus = 3;
  }

  @Override
  public final boolean isCompleted() {
    synchronized (this.lock) {
      return this.primary.isCompleted() || this.fallback.isCompleted();
    }

  }

  @Override
  public final boolean canSetImage(final Playable request) {
    synchronized (this.lock) {
      RequestCoordinator parent = this.parent;
      boolean result;
      if (parent == null || parent.canSetImage(this)) result = request.equals(this.primary);
      else result = false;
      return result;
    }
  }

  @Override
  public final boolean canNotifyStatusChanged(Playable request) {
    synchronized (this.lock) {
      RequestCoordinator parent = this.parent;
      boolean result;
      // Any child may report a status change as long as the parent allows it.
      if (parent == null || parent.canNotifyStatusChanged(this)) result = true;
      else result = false;
      return result;
    }
  }

  @Override
  public final void clear() {
    synchronized (this.lock) {
      this.primaryStatus = 3;
      this.primary.clear();
      // The fallback is cleared only if its status is no longer 3, which happens once it has been
      // started, paused, finished or failed.
      if (this.fallbackStatus != 3) {
        this.fallbackStatus = 3;
        this.fallback.clear();
      }
    }

  }

  @Override
  public final void onRequestSuccess(final Playable request) {
    synchronized (this.lock) {
      // A request that matches neither child still causes the parent to be notified.
      if (!request.equals(this.primary)) {
        if (request.equals(this.fallback)) this.fallbackStatus = 4;
      } else {
        this.primaryStatus = 4;
      }

      RequestCoordinator parent = this.parent;
      if (parent != null) parent.onRequestSuccess(this);
    }

  }

  @Override
  public final void onRequestFailed(Playable request) {
    synchronized (this.lock) {
      // Only a fallback failure is final and reaches the parent. Any other request counts as a
      // primary failure: primary goes to 5, and the fallback starts unless already at 1. Example:
      // the primary fails, giving primaryStatus 5 and fallbackStatus 1 and starting the fallback;
      // if the fallback then fails, fallbackStatus becomes 5 and parent.onRequestFailed(this)
      // runs.
      if (request.equals(this.fallback)) {
        this.fallbackStatus = 5;
        RequestCoordinator parent = this.parent;
        if (parent != null) parent.onRequestFailed(this);
        return;
      }

      this.primaryStatus = 5;
      if (this.fallbackStatus != 1) {
        this.fallbackStatus = 1;
        this.fallback.start();
      }
    }

  }

  @Override
  public final boolean isStarted() {
    synchronized (this.lock) {
      return this.primaryStatus == 3 && this.fallbackStatus == 3;
    }
  }

  @Override
  public final boolean canMerge(final Playable request) {
    if (request instanceof PairRequestCoordinator) {
      PairRequestCoordinator other = (PairRequestCoordinator)request;
      // Not locked; a merge is possible only when both children merge pairwise with the other
      // coordinator's children.
      if (this.primary.canMerge(other.primary) && this.fallback.canMerge(other.fallback)) return true;
    }

    return false;
  }

  @Override
  public final RequestCoordinator getRoot() {
    RequestCoordinator root;
    synchronized (this.lock) {
      RequestCoordinator parent = this.parent;
      // Walks up through parents, so every nested coordinator reports the same topmost root.
      if (parent != null) {
        root = parent.getRoot();
      } else {
        root = (RequestCoordinator) this;
      }
    }

    return root;
  }

  @Override
  public final void start() {
    synchronized (this.lock) {
      // Only the primary starts here; the fallback starts from onRequestFailed. Calling again
      // while status is 1 does nothing.
      if (this.primaryStatus != 1) {
        this.primaryStatus = 1;
        this.primary.start();
      }
    }

  }

  @Override
  public final boolean canNotifyRequest(final Playable request) {
    synchronized (this.lock) {
      RequestCoordinator parent = this.parent;
      boolean result;
      if (parent == null || parent.canNotifyRequest(this)) {
        // Until the primary fails, only it may notify. After that only the fallback may, and only
        // once it has succeeded or failed.
        if (this.primaryStatus != 5) {
          result = request.equals(this.primary);
        } else {
          if (request.equals(this.fallback)) {
            int status = this.fallbackStatus;
            result = status == 4 || status == 5;
          } else {
            result = false;
          }
        }
      } else {
        result = false;
      }

      return result;
    }
  }

  @Override
  public final boolean isStopped() {
    synchronized (this.lock) {
      // True once either child has succeeded.
      return this.primaryStatus == 4 || this.fallbackStatus == 4;
    }
  }

  @Override
  public final boolean isRunning() {
    synchronized (this.lock) {
      // True while either child is marked running.
      return this.primaryStatus == 1 || this.fallbackStatus == 1;
    }
  }

  @Override
  public final void pause() {
    synchronized (this.lock) {
      // Each child pauses only if running, moving it to 2; idle or finished children are
      // untouched.
      if (this.primaryStatus == 1) {
        this.primaryStatus = 2;
        this.primary.pause();
      }

      if (this.fallbackStatus == 1) {
        this.fallbackStatus = 2;
        this.fallback.pause();
      }

    }
  }
}
