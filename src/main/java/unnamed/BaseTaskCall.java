/*
 * Task that applies its first argument, as a Transformer4, to the second argument, and passes
 * execute results straight to deliver.
 */
package unnamed;

public final class BaseTaskCall extends BaseTask2 {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return ((Transformer4)arg0).apply(arg1);
    }

    @Override
    public final void execute(Object success) {
        deliver(success);
    }

    public BaseTaskCall(TaskOwner owner, Object success) {
        super(owner, success);
    }
}
