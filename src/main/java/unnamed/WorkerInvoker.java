/*
 * Defers a call on a WorkManager Worker until invoke runs, choosing the call by kind. Kind 0 runs
 * doWork, and any other kind asks for the foreground info.
 */
package unnamed;

import androidx.work.Worker;

public final class WorkerInvoker implements Action {
    public final int kind;
    public final Worker worker;

    public WorkerInvoker(Worker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Worker worker = this.worker;
        switch (kind) {
            case 0:
                return worker.doWork();
            default:
                // Every non-zero kind, including negative ones, takes this branch.
                return worker.getForegroundInfo();
        }
    }
}
