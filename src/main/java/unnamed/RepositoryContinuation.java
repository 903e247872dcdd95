/*
 * Holds the saved locals of a suspended repository load and resumes it: invokeSuspend records the
 * delivered result in flow, flags label, and calls load on the same repository again, passing this
 * object as the continuation.
 */
package unnamed;

public final class RepositoryContinuation extends ContinuationBase2 {
    public FlowState spilledState;
    public RequestSpec spilledRequest;
    public ResultMapper spilledMapper;
    public Object spilledFirst;
    public Object spilledSecond;
    public Object flow;
    public int label;
    public final Repository repository;

    public RepositoryContinuation(Repository prodrepositoryimpl, ContinuationCallback completion) {
        super(completion);
        this.repository = prodrepositoryimpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flow = obj;
        // Marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
