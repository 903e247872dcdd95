/*
 * Runnable base holding a mutable delay in milliseconds and a repeat flag.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {

    public boolean repeating;
    public long delayMillis;

    public DelayedRunnable(long delayMillis, boolean repeating) {
        super();
        this.delayMillis = delayMillis;
        this.repeating = repeating;


    }
}
