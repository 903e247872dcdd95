/*
 * Contract for something that can be started, paused, queried for state and merged.
 */
package unnamed;

public interface Playable {
    boolean canMerge(Playable playable);

    void clear();

    boolean isCompleted();

    boolean isRunning();

    boolean isStarted();

    boolean isStopped();

    void pause();

    void start();
}
