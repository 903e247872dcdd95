/*
 * Exposes the inherited process as ResultSource.resolve, so a continuation passed there runs
 * through this operator.
 */
package unnamed;

public class ChainedOperator extends AbstractOperator implements ResultSource {

    @Override
    public final Object resolve(Continuation continuation) {
        return process(continuation);
    }

    public ChainedOperator(Continuation3 continuation, boolean initial) {
        super(continuation, initial);
    }
}
