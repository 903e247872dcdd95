/*
 * Presents an already-known value as a Completable. The constructor wraps the result in an
 * immediate ListenableTask through FutureUtils, and EMPTY holds a null result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CompletedTask implements Completable {

    public static final CompletedTask EMPTY = new CompletedTask(null);
    public final ListenableTask task;

    public CompletedTask(Object result) {
        this.task = FutureUtils.immediateValue(result);
    }

    @Override
    public final void addOnCompleteListener(Executor executor, Observer observer) {
        CallableWrapper listener = new CallableWrapper(this, 11, observer);
        // The observer is wrapped and attached to the finished task, to run on the given executor.
        this.task.addListener(listener, executor);
    }

    @Override
    public final TaskOwner getTask() {
        return this.task;
    }

    @Override
    public final void removeOnCompleteListener(Observer listener) {
    }
}
