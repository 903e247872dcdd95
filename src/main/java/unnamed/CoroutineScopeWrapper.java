/*
 * Exposes a fixed coroutine context as a scope, returning the same object on every call and
 * printing it in toString.
 */
package unnamed;

public final class CoroutineScopeWrapper implements CoroutineScope {

    public final Continuation3 coroutineContext;

    public CoroutineScopeWrapper(Continuation3 continuation3) {

        this.coroutineContext = continuation3;
    }

    @Override
    public final Continuation3 getCoroutineContext() {

        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
