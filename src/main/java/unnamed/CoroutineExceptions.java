/*
 * Routes a coroutine failure to the error handler stored in the context under ItemFactory.KEY,
 * unwrapping a CoroutineException to its cause first. With no handler, or a handler that throws,
 * it falls back to Uncaught.handle.
 */
package unnamed;

public abstract class CoroutineExceptions {
    public static final void handleException(Continuation3 continuation3, Throwable th) {
        if (th instanceof CoroutineException) {
            th = ((CoroutineException) th).cause;
        }
        try {
            CoroutineErrorHandler coroutineErrorHandler = (CoroutineErrorHandler) continuation3.get(ItemFactory.KEY);
            if (coroutineErrorHandler != null) {
                coroutineErrorHandler.handle(th);
                return;
            }
        } catch (Throwable th2) {
            // A different exception from the handler becomes the cause of a new RuntimeException,
            // and the original failure is attached as suppressed.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ThrowableUtils.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            Uncaught.handle(continuation3, th);
            return;
        }
        Uncaught.handle(continuation3, th);
    }
}
