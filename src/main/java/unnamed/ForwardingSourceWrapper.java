/*
 * Wraps an upstream SourceReader so that reads pass straight through while failures are handled
 * centrally. A failed read marks the connection as failed, closes this source and then rethrows
 * the same exception. Closing works on the shared SourceState: it moves state 5 to 6 and detaches
 * the forwarding timeout from its delegate. Any state other than 5 or 6 is a state error.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSourceWrapper implements ByteSource2 {
    public boolean closed;
    public final ForwardingTimeout timeout;
    public final SourceState upstream;

    public ForwardingSourceWrapper(SourceState source) {
        this.upstream = source;
        this.timeout = new ForwardingTimeout(((SourceReader) source.source).timeout());
    }

    @Override
    public long read(long fromOffset, Buffer2 sink) {
        try {
            SourceState s1 = this.upstream;
            // Throws NullPointerException on a null sink before reading.
            sink.getClass();
            try {
                // lets the checked IOException be caught here
                if (false) {
                    throw (IOException) null;
                }
                return ((SourceReader) s1.source).read(fromOffset, sink);
            } catch (IOException v2) {
                ((ConnectionHandle) s1.connection).markFailed();
                this.closeSource();
                throw v2;
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, checked or not, through the generic
            // helper.
            throw rethrow(undeclared);
        }
    }

    public final void closeSource() {
        SourceState upstream = this.upstream;
        // State 6 means already closed, so a repeated close does nothing.
        if (upstream.state == 6) {
            return;
        }

        if (upstream.state == 5) {
            ForwardingTimeout timeout = this.timeout;
            Timeout oldDelegate = timeout.delegate;
            // The forwarding timeout is pointed at Timeout.NONE before the old delegate's timeout
            // and deadline are cleared, so later waits through this source are no longer bounded
            // by the old delegate.
            timeout.delegate = Timeout.NONE;
            oldDelegate.clearTimeout();
            oldDelegate.clearDeadline();
            upstream.state = 6;
            return;
        }

        Assertions.stateError(upstream.state, "state: ");
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
