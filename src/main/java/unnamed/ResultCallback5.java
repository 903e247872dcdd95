package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Callback handed a Task through onResult.
 */
public interface ResultCallback5 {
    void onResult(Task task);
}
