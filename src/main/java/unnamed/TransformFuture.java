/*
 * Catching future whose transform step treats obj as a FallbackFunction and applies it to the
 * throwable. A successful input value is set as the result unchanged.
 */
package unnamed;

public final class TransformFuture extends CatchingFutureBase {
    @Override
    public final Object doTransform(Object obj, Throwable th) {
        return ((FallbackFunction) obj).apply(th);
    }

    @Override
    public final void doSuccess(Object obj) {
        setResult(obj);
    }

    public TransformFuture(TaskOwner taskOwner, Class cls, Object obj) {
        super(taskOwner, cls, obj);
    }
}
