package appupdate;

import tasks.ResultHolder;

/**
 * Runs execute and hands any Exception to completionSource when there is one; otherwise the
 * exception is dropped.
 */
public abstract class CallbackTask implements Runnable {
  /**
   * When the task is executed, its result can be delivered either through this completionSource.
   */
  public final ResultHolder completionSource;

  /**
   * Creates a task that does not deliver result to any callers. That is, if the task hits any
   * unexpected exception during the call, the exception will be ignored and not delivered.
   */
  public CallbackTask() {
    this.completionSource = null;
  }

  @Override
  public final void run() {
    // Only Exception is caught; an Error still reaches the thread running this task.
    try {
      execute();
    } catch (Exception e) {
      if (completionSource != null) {
        this.completionSource.setException(e);
      }
    }
  }

  public CallbackTask(ResultHolder completionSource) {
    this.completionSource = completionSource;
  }

  public abstract void execute();
}
