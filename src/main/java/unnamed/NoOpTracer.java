/*
 * Tracer whose begin, close and async methods all do nothing. UNUSED_TAG is a shared instance for
 * callers that need a tracer but record nothing.
 */
package unnamed;

public final class NoOpTracer extends BaseTracer {
    public static final NoOpTracer UNUSED_TAG = new NoOpTracer("unusedTag");

    public NoOpTracer(String str) {
        super(str);
    }

    @Override
    public final void begin() {}

    @Override
    public final void close() {}

    @Override
    public final void beginAsync(long j) {}

    @Override
    public final void endAsync(long j) {}
}
