package unnamed;

/**
 * Callback handed a Task2 through onResult.
 */
public interface ResultCallback5 {
    void onResult(Task2 task);
}
