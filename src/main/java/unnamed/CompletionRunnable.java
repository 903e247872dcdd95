/*
 * Completes a SettableResult with the value resolved from a TaskOwner, but only while the result
 * still holds this runnable as its value.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
    public final SettableResult owner;
    public final TaskOwner input;

    public CompletionRunnable(SettableResult owner, TaskOwner input) {
        this.owner = owner;
        this.input = input;
    }

    /**
     * complete runs only when the identity check passes and compareAndSetValue reports that this
     * runnable was swapped for the resolved value; otherwise nothing happens.
     */
    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.value == this) {
            Object resolved = SettableResult.resolveValue(this.input);
            if (SettableResult.atomics.compareAndSetValue(this.owner, this, resolved)) {
                SettableResult.complete(this.owner, false);
            }
        }
    }
}
