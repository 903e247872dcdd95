/*
 * Base for coroutine dispatchers that live in a coroutine context under the interceptor key. get
 * and minusKey accept either that key directly or a polymorphic key whose base is this element's
 * key and whose safeCast accepts this dispatcher. Subclasses supply dispatch, and
 * limitedParallelism wraps this dispatcher in a LimitedDispatcher.
 */
package unnamed;
import app.cart.dialog.ActionCallback;

public abstract class CoroutineDispatcherBase extends ContextElementBase implements ContextElement {

    /**
     * A polymorphic key layered on the interceptor key, so a lookup by either key can reach a
     * dispatcher.
     */
    public static final PolymorphicContextKey dispatcherKey =
            new PolymorphicContextKey(InterceptorKey.INSTANCE, new ActionCallback(28));

    public CoroutineDispatcherBase() {
        super(InterceptorKey.INSTANCE);
    }

    @Override
    public Continuation3 minusKey(ContextKey key) {
        Continuation3 result = this;
        if (key instanceof PolymorphicContextKey) {
            PolymorphicContextKey k = (PolymorphicContextKey) key;
            ContextKey k2 = this.key;
            // A polymorphic key matches only if it is this element's key or has that key as its
            // base. Otherwise nothing is removed and the context comes back unchanged.
            if ((k2 != k) && ((ContextKey)k.baseKey != k2))
                return this;
            ContextElement e = (ContextElement) k.safeCast.invoke(this);
            if (e == null)
                return result;
        } else if (InterceptorKey.INSTANCE != key) {
            return result;
        }
        // Reached when the key matched and, for a polymorphic key, safeCast accepted this.
        // Removing this single element leaves the empty context.
        result = EmptyContext.INSTANCE;
        return result;
    }

    public abstract void dispatch(Continuation3 context, Runnable block);

    public void dispatchYield(Continuation3 context, Runnable block) {
        DispatchSupport.dispatch(this, context, block);
    }

    @Override
    public ContextElement get(ContextKey key) {
        if (key instanceof PolymorphicContextKey) {
            PolymorphicContextKey k = (PolymorphicContextKey) key;
            ContextKey k2 = this.key;
            // get follows the same matching rules as minusKey. It returns the cast element, or
            // null when the key does not match or safeCast rejects this.
            if ((k2 != k) && ((ContextKey) k.baseKey != k2))
                return null;
            ContextElement e = (ContextElement) k.safeCast.invoke(this);
            if (e instanceof ContextElement)
                return e;
        } else if (InterceptorKey.INSTANCE == key) {
            return this;
        }
        return null;
    }

    public boolean isDispatchNeeded(Continuation3 context) {
        // Every dispatcher asks to be dispatched except the unconfined one.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        // The parallelism is checked by ParallelismCheck before a LimitedDispatcher is created
        // over this dispatcher.
        ParallelismCheck.check(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public String toString() {
        // Produces the simple class name, '@', then the hex from DebugStrings.hexAddress, e.g.
        // Foo@ followed by that hex for a subclass named Foo.
        return new StringBuilder(getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(this)).toString();
    }
}
