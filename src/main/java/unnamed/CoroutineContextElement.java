/*
 * A context element that wraps one ElementDelegate and always answers to the shared KEY. Key
 * lookup, removal and merging are passed to ContextOps, while fold hands this element straight to
 * the operation with the initial value.
 */
package unnamed;

public final class CoroutineContextElement implements ContextElement {
    public static final PoolConfig KEY = new PoolConfig(9);
    public final ElementDelegate delegate;

    public CoroutineContextElement(ElementDelegate marker) {
        // getClass() on the argument throws NullPointerException when the delegate is null.
        marker.getClass();
        this.delegate = marker;
    }

    @Override
    public final Continuation3 minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final Continuation3 plus(Continuation3 context) {
        return ContextOps.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextOps.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, InvocableFunction operation) {
        return operation.invoke(initial, this);
    }
}
