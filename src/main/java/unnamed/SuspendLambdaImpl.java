package unnamed;

import kotlin.Unit;
/**
 * One class serves two lambdas. Kind 0 yields Boolean.TRUE and any other kind yields Unit.
 */
public final class SuspendLambdaImpl extends ContinuationBase implements InvocableFunction {
    public final int kind;

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object value) {
        // Every non-zero kind maps to 1, so a copy keeps only the zero/non-zero split. The value
        // argument is ignored.
        switch (kind) {
            case 0:
                return new SuspendLambdaImpl(2, continuation, 0);
            default:
                return new SuspendLambdaImpl(2, continuation, 1);

        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // throwOnFailure rethrows when result holds a failure, so the constant is returned
                // only on success.
                ResultChecks.throwOnFailure(result);
                return Boolean.TRUE;
            default:
                ResultChecks.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // value must be a Unit for kind 0 and an EmittedValue otherwise, or this
                // throws ClassCastException. The result of invokeSuspend is discarded.
                Unit unitArgument = (Unit) value;
                ((SuspendLambdaImpl) create((CoroutineContinuation) completion, unitArgument)).invokeSuspend(unit);
                return Boolean.TRUE;
            }
            default: {
                EmittedValue emitted = (EmittedValue) value;
                ((SuspendLambdaImpl) create((CoroutineContinuation) completion, emitted)).invokeSuspend(unit);
                return unit;
            }
        }


    }

    public SuspendLambdaImpl(int arity, CoroutineContinuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }
}
