/*
 * Callback that ignores the throwable it receives and acts on its target according to kind. It
 * cancels a TaskOwner with false, completes a ResultHolder with Unit, or resumes a continuation
 * with Unit, and each branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
public final class ThrowableHandler implements ValueFunction {
    public final int kind;
    public final Object target;

    public ThrowableHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object throwable) {
        switch (kind) {
            case 0: {
                ((TaskOwner) target).cancel(false);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ResultHolder) target).setResult(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                Continuation2 continuation = (Continuation2) target;
                continuation.resume(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
