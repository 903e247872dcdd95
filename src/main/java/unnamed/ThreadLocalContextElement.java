/*
 * Execution context element that carries a value for one ThreadLocal and is found by a key built
 * from that ThreadLocal. As a single-element context, get and minusKey match only its own key, and
 * fold applies the operation once to this element. swapValue writes the carried value into the
 * ThreadLocal and returns what was there before, while setValue writes any value back. Passing
 * swapValue's result to setValue therefore restores the previous state.
 */
package unnamed;

public final class ThreadLocalContextElement implements ContextElement {
    public final ThreadLocalValue value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalContextElement(ThreadLocalValue value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey contextKey) {
        // Removing its own key leaves the empty context; any other key leaves this element as it
        // is.
        return this.key.equals(contextKey) ? EmptyExecutionContext.INSTANCE : this;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextOperations.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        if (this.key.equals(contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ThreadLocal(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", threadLocal = ");
        stringBuilder.append(this.threadLocal);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final Object fold(Object object, InvocableFunction operation) {
        return operation.invoke(object, this);
    }

    public final void setValue(Object object) {
        this.threadLocal.set(object);
    }

    public final Object swapValue() {
        Object object = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return object;
    }
}
