/*
 * Implements xg1.a by passing the stored delegate and receiver, with the third argument cast to
 * ui0, to ja6.a, and returning n34.a.
 */
package unnamed;

public final class ErrorCallbackAdapter implements xg1 {
    public final hg1 delegate;

    public final Object receiver;

    public ErrorCallbackAdapter(hg1 delegate, Object receiver) {
        this.delegate = delegate;
        this.receiver = receiver;
    }

    @Override
    public final Object a(Object error, Object fallback, Object continuation) {
        Throwable cause = (Throwable)error;
        ui0 completion = (ui0)continuation;
        ja6.a(this.delegate, this.receiver, completion);
        return n34.a;
    }
}
