/*
 * Wraps the level, exception, message and arguments in a TraceHandle, bundles it with a fresh
 * TraceRequest and an empty reference holder into a LogTask, and submits that task to the given
 * executor.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public abstract class AsyncLogger {
   public static final void logAsync(Level level, Executor executor, Exception logger, String message, Object... arguments) {
      TraceHandle handle = new TraceHandle(level, logger, message, arguments, 11, false);
      int flags = LogSettings.FLAGS;
      TraceRequest request = TraceConfig.create();
      Ref.ObjectRef logRef = new Ref.ObjectRef();
      Runnable task = new LogTask(17, logRef, request, handle);
      executor.execute(task);
   }

      public abstract Map getAttributes();

      public abstract String getMessage();
}
