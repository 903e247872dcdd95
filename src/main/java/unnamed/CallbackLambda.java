/*
 * A one-argument function whose behavior depends on kind, with callback and second holding the
 * objects each branch casts to. Kind 0 unbinds a service connection. Kind 1 aborts a cache entry.
 * Kind 2 handles a closing throwable for an update channel. Any other kind binds a service for a
 * request and reports failures to that request. Every branch returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.CancellationException;

public final class CallbackLambda extends FunctionImpl implements ValueFunction {
    public final int kind;
    public final Object callback;
    public final Object second;

    public CallbackLambda(Object callback, int kind, Object second) {
        super(1);
        this.kind = kind;
        this.callback = callback;
        this.second = second;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                // The connection is read from the Ref when the call runs, so whatever was stored
                // there last is what gets unbound.
                ServiceConnections.unbindSafely((Context) callback, (ServiceConnection) ((Ref.ObjectRef) second).element);
                return Unit.INSTANCE;
            case 1: {
                DiskCacheJournal key = (DiskCacheJournal) callback;
                CacheEntry snapshot = (CacheEntry) second;
                // Aborting under the journal's monitor keeps this step from interleaving with
                // other code synchronized on the same journal object.
                synchronized (key) {
                    snapshot.abort();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Unit unit2 = Unit.INSTANCE;
                Throwable tVal = (Throwable) param;

                ((UnaryCallback) this.callback).invoke(tVal);
                ApiClient channel = (ApiClient) ((DrugstoreSortFilterBinding) second).channel;
                channel.close(tVal, false);
                Unit handled;
                // Fails every update still waiting in the channel
                do {
                    Object currentState = channel.poll();
                    handled = null;
                    if (currentState instanceof ClosedMarker) {
                        currentState = null;
                    }
                    if (currentState != null) {
                        ((PendingUpdate) currentState).deferred
                                .completeExceptionally(tVal == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : tVal);
                        handled = unit2;
                    }
                } while (handled != null);
                return unit2;
            }
            default: {
                Unit unit3 = Unit.INSTANCE;
                BindingRequest request = (BindingRequest) param;
                ServiceBinder binder = (ServiceBinder) this.callback;
                UnaryCallback connectionFactory = (UnaryCallback) second;
                Object result;
                try {
                    // Creating the connection, setting up the cancel action and binding all sit
                    // inside the try, so a throw at any step becomes a FailureResult that is
                    // passed to request.fail.
                    ServiceConnection connection = (ServiceConnection) connectionFactory.invoke(request);
                    ActionLambda unbindAction = new ActionLambda(binder, 7, connection);
                    // If the request is already cancelled, the action runs at once instead of
                    // being stored as its cancel handler.
                    if (!request.cancelled.get()) {
                        request.onCancel.set(unbindAction);
                    } else {
                        unbindAction.invoke();
                    }
                    ServiceBinder.bind(binder.context, new RequestCallback(request, 2), connection);
                    result = unit3;
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                Throwable error = Results.exceptionOf(result);
                if (error != null) {
                    request.fail(error);
                }
                return unit3;
            }
        }
    }
}
