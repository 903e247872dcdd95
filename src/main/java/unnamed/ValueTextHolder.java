/*
 * Holds an optional Task; reset clears it, and describe gives the task's toString, or empty text
 * when no task is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
public final class ValueTextHolder extends ValueHolderBase {
    public Task value;

    @Override
    public final void reset() {
        this.value = null;
    }

    @Override
    public final String describe() {
        Task value = this.value;
        if (value == null) {
            return "";
        }
        return value.toString();
    }
}
