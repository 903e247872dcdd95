/*
 * Adapts a response handler to CoroutineFrame: invoke calls handle with the continuation first,
 * passes the dj0.COROUTINE_SUSPENDED marker straight back, and otherwise returns n34.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;
public final class SuspendingInvoker implements CoroutineFrame {
    public final ResponseHandler4 delegate;

    public SuspendingInvoker(DefaultResponseHandler handler) {
        this.delegate = handler;
    }

    @Override
    public final Object invoke(Object obj, Continuation completion) {
        Object result = this.delegate.handle(completion, obj);
        if (result == dj0.COROUTINE_SUSPENDED) {
            return result;
        }
        return n34.a;
    }
}
