/*
 * Forwards each delivered config to a wrapped listener until cancel is called, after which
 * deliveries are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableListener implements Listener2 {
    public final Listener2 delegate;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public CancellableListener(Listener2 listener) {

        delegate = listener;
    }

    @Override
    public final void deliver(CaptureSessionConfig event) {

        // A delivery that has already passed this check still reaches the delegate even if cancel
        // runs meanwhile.
        if (!cancelled.get()) {
            delegate.deliver(event);
        }
    }

    public final void cancel() {

        cancelled.set(true);
    }
}
