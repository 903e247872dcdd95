/*
 * Singleton context element that serves as its own key, so looking up by INSTANCE finds this
 * element. fold passes the initial value and this element to the operation, while get, minusKey
 * and plus defer to ContextElementSupport.
 */
package unnamed;

public final class SelfKeyContextElement implements ContextElement, ContextKey {
    public static final SelfKeyContextElement INSTANCE = new SelfKeyContextElement();

    @Override
    public ContextKey getKey() {
        return this;
    }

    @Override
    public Object fold(Object initial, InvocableFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ContextElementSupport.get(this, key);
    }

    @Override
    public Continuation3 minusKey(ContextKey key) {
        return ContextElementSupport.minusKey(this, key);
    }

    @Override
    public Continuation3 plus(Continuation3 context) {
        return ContextElementSupport.plus(this, context);
    }
}
