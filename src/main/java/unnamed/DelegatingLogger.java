/*
 * Forwards every logging call to whichever LoggerBase the atomic reference holds at that moment.
 * Swapping the delegate therefore redirects later calls without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LoggerBase {
    /**
     * The shared instance starts out forwarding to DefaultLogger.INSTANCE.
     */
    public static final DelegatingLogger DEFAULT_INSTANCE = new DelegatingLogger(DefaultLogger.INSTANCE);

    public final AtomicReference<LoggerBase> delegate;

    public DelegatingLogger(LoggerBase delegate) {
        this.delegate = new AtomicReference<LoggerBase>(delegate);
    }

    @Override
    public final void log(String context, Level level, boolean msg) {
        delegate.get().log(context, level, msg);
    }

    @Override
    public final LogConfig getConfig() {
        return delegate.get().getConfig();
    }

    @Override
    public final LogFormatter getFormatter() {
        return delegate.get().getFormatter();
    }
}
