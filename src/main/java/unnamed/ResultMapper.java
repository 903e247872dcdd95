package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Converts an untyped result into a Task.
 */
public interface ResultMapper {
    Task map(Object result);
}
