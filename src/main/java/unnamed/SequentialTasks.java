package unnamed;

import java.util.List;

public abstract class SequentialTasks {

    /**
     * Calls {@code d()} on each entry of the list in order. If one of the calls throws, {@code b()} is called on the
     * entries already handled, in reverse order, and the exception is rethrown.
     *
     * @param tasks The entries to handle in order.
     * @throws fp0 If handling an entry fails.
     */
    public static void executeAll(List tasks) throws fp0 {
        if (!tasks.isEmpty()) {
            int index = 0;

            try {
                // The list is known to be non-empty here. Its size is re-read on every pass.
                do {
                    gp0 task = (gp0) tasks.get(index);
                    task.d();
                    ++index;
                } while (index < tasks.size());

            } catch (fp0 throwable) {
                // Starts below the failing entry, so b() is not called on the entry whose d()
                // threw.
                int stepIndex = index - 1;
                while (stepIndex >= 0) {
                    gp0 task = (gp0) tasks.get(stepIndex);
                    task.b();
                    stepIndex--;
                }

                throw throwable;
            }
        }
    }
}
