/*
 * Single-method unit of work, run with no arguments or result.
 */
package unnamed;

public interface Task {
    void run();
}
