/*
 * Timeout callback that passes each timeout on to the ShutdownHandler given at construction.
 */
package unnamed;

public final class CloseDelegate extends WatchdogTimeout {

    public final ShutdownHandler listener;

    public CloseDelegate(ShutdownHandler listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void timedOut() {
        listener.onTimedOut();
    }

}
