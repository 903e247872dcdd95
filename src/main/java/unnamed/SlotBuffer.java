/*
 * Holds two parallel arrays whose size is fixed at construction, a used-slot counter and the
 * owning scope context.
 */
package unnamed;

public final class SlotBuffer {
    public int usedCount;
    public final CoroutineScopeContext owner;
    public final Object[] values;
    public final ThreadLocalContextElement[] entries;

    public SlotBuffer(int i, CoroutineScopeContext owner) {
        this.owner = owner;
        this.values = new Object[i];
        this.entries = new ThreadLocalContextElement[i];
    }
}
