/*
 * Callable object whose three-argument method a does one of three jobs, chosen by kind. Kinds 0
 * and 1 pass an undelivered element and its context to ElementCallbacks.callUndelivered with the
 * receiver ApiClient's handler. Kind 1 first unwraps the element from a ResultBox. Any other kind
 * dispatches an event to the receiving EventSink by the event's type and reports either the
 * suspension marker or unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
public final class CallbackAdapter extends gh1 implements xg1 {
    public final int kind;

    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3) {
        Object obj;
        int i = this.kind;
        Object obj2 = null;
        n34 unit = n34.a;
        switch (i) {
            case 0: {
                Throwable p12 = (Throwable) p1;
                Continuation3 context = (Continuation3) p3;
                ElementHandler handler = ((ApiClient) this.receiver).undeliveredHandler;
                ElementCallbacks.callUndelivered(handler, p2, context);
                return unit;
            }
            case 1: {
                Throwable p12 = (Throwable) p1;
                Object p22 = ((ResultBox) p2).value;
                Continuation3 context = (Continuation3) p3;
                ElementHandler handler = ((ApiClient) this.receiver).undeliveredHandler;
                // Only a non-failure value reaches callUndelivered; a FailureMarker leaves obj2
                // null, and the getClass call then throws NullPointerException.
                if (!(p22 instanceof FailureMarker)) {
                    obj2 = p22;
                }
                obj2.getClass();
                ElementCallbacks.callUndelivered(handler, obj2, context);
                return unit;
            }
            default: {
                Event3 event = (Event3) p1;
                ResultSource deliveryMode = (ResultSource) p2;
                Continuation continuation = (Continuation) p3;
                EventSink sink = (EventSink) this.receiver;
                // The delivery mode is passed only to onResult; the other handlers take just the
                // event and the continuation.
                if (event instanceof ResultEvent) {
                    obj = sink.onResult((ResultEvent) event, deliveryMode, continuation);
                } else if (event instanceof OpenEvent) {
                    obj = sink.onOpen((OpenEvent) event, continuation);
                } else if (event instanceof CloseEvent) {
                    obj = sink.onClose((CloseEvent) event, continuation);
                } else {
                    if (!(event instanceof FailureEvent)) {
                        sink.getClass();
                        // An event of none of the four handled types ends here with v71.j() and a
                        // null return.
                        v71.j();
                        return null;
                    }
                    obj = sink.onFailure((FailureEvent) event, continuation);
                }
                dj0 coroutineSingletons = dj0.COROUTINE_SUSPENDED;
                // Any non-suspended handler result is replaced by unit, so callers see only the
                // suspension marker or unit.
                if (obj != coroutineSingletons) {
                    obj = unit;
                }
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return unit;
            }
        }
    }
}
