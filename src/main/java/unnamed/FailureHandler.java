/*
 * Three-argument callback that ignores its arguments and passes the stored element to
 * ElementCallbacks.callUndelivered with the client's scope and the session's context, unless the
 * element is the CoroutineUtils.UNDEFINED sentinel; it always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
public final class FailureHandler implements TriFunction {
    public final Object element;
    public final ApiClient client;
    public final Session2 session;

    public FailureHandler(Object obj, ApiClient apiClient, Session2 session2) {
        this.element = obj;
        this.client = apiClient;
        this.session = session2;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        SentinelValue undefined = CoroutineUtils.UNDEFINED;
        Object element = this.element;
        // Hand the element back only when one was actually set
        if (element != undefined) {
            ElementCallbacks.callUndelivered(client.scope, element, session.context);
        }
        return Unit.INSTANCE;
    }
}
