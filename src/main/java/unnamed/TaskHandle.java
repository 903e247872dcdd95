/*
 * Contract for prioritised work that can run, be cancelled, attach a TaskContext and callback, and
 * name its target class.
 */
package unnamed;

public interface TaskHandle {
    int getPriority();

    void execute();

    void cancel();

    void attach(TaskContext observer, OutcomeCallback callback);

    Class getTargetClass();
}
