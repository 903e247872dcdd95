/*
 * A single argument-free action, implemented by ServiceTask to deliver a location callback when
 * run.
 */
package app.dispatch;

public interface TaskAction {
    void run();
}
