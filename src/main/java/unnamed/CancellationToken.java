/*
 * Abstract token that reports whether cancellation was requested and takes a Runnable through
 * register.
 */
package unnamed;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken register(Runnable runnable);
}
