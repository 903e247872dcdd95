/*
 * Forwards uncaught thread exceptions to the owner's runtime crash reporter, tagged with tag; the
 * method is synchronized, so reports through one handler don't overlap.
 */
package unnamed;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final BatchScheduler owner;
    public final String tag;

    public UncaughtHandler(BatchScheduler batchScheduler, String str) {
        this.owner = batchScheduler;
        this.tag = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.owner.runtime().crashReporter.report(th, this.tag);
    }
}
