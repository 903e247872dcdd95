/*
 * Suspend-style lambda whose invoke builds a fresh instance bound to the given continuation,
 * keeping the same variant, and runs that instance's body h with n34.a. The body passes its
 * argument to nd6.b, and both h and invoke return Boolean.FALSE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
public final class ConsumeSuspendLambda extends ju3 implements hg1 {
    public final int variant;

    public ConsumeSuspendLambda(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object h(Object result) {
        // Both variants pass the result to nd6.b, so variant does not change what h does.
        if(this.variant != 0) {
            nd6.b(result);
        } else {
            nd6.b(result);
        }
        return Boolean.FALSE;
    }

    @Override
    public final Object invoke(Object obj) {
        n34 unit = n34.a;
        Continuation continuation = (Continuation) obj;
        if(this.variant != 0) {
            // The new instance runs its body right away, and whatever h returns is dropped in
            // favour of returning false directly.
            ConsumeSuspendLambda lambda = new ConsumeSuspendLambda(1, continuation, 1);
            lambda.h(unit);
            return Boolean.FALSE;
        }
        ConsumeSuspendLambda lambda2 = new ConsumeSuspendLambda(1, continuation, 0);
        lambda2.h(unit);
        return Boolean.FALSE;
    }
}
