/*
 * Abstract type for polling whether cancellation was requested and for registering Runnables,
 * where each registration returns a q10.
 */
package unnamed;

public abstract class q10 {
    public abstract boolean isCancellationRequested();

    public abstract q10 register(Runnable runnable);
}
