/*
 * Read-only list view over an array whose items are interleaved with other data, exposing length
 * entries from every second slot.
 */
package unnamed;

import java.util.Objects;

public final class AlternateElementList extends FixedList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public AlternateElementList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i)  {
        // Bounds are checked against length, not the array size; for example, offset 1 and i 2
        // read slot 5, and a null slot throws.
        Checks.checkIndex(i, this.length);
        // Elements sit at every second slot, starting at the offset
        Object obj = this.elements[(i * 2) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
