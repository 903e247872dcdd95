/*
 * An array-backed object list whose elements array may hold spare slots past size; only the first
 * size entries are live. Every change first calls ensureMutable and bumps modCount, and a full
 * array grows by about half. EMPTY is a shared zero-length instance created with isMutable false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectList extends MutableListBase implements RandomAccess {

    public static final GrowableObjectList EMPTY = new GrowableObjectList(new Object[0], 0, false);

    public Object[] elements;

    public int size;


    public GrowableObjectList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.elements = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        // Here index may equal size, which appends at the end.
        if (index < 0 || index > this.size) {
            ComponentDispatcher.throwIndexError(Strings.buildIndexMessage(index, "Index:", this.size, ", Size:"));
            return;
        }
        Object[] array = this.elements;
        int count = this.size;
        if (count < array.length) {
            System.arraycopy(array, index, array, index + 1, count - index);
        } else {
            // Full array: capacity becomes count * 3 / 2 + 1, so 4 grows to 7 and 0 grows to 1,
            // and the elements are copied around the gap at index in one pass.
            Object[] grown = new Object[((count * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, index);
            // This still reads the old array, since this.elements is replaced only on the next
            // line.
            System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
            this.elements = grown;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            ComponentDispatcher.throwIndexError(Strings.buildIndexMessage(index, "Index:", this.size, ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final ProtoCollection mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop live elements, so it is refused; the copy is always
        // mutable.
        if (capacity < this.size) {
            Dispatcher.throwIllegalArgument();
            return null;
        }
        return new GrowableObjectList(Arrays.copyOf(this.elements, capacity), this.size, true);
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object removed = array[index];
        int count = this.size;
        // Removing the last element needs no shift.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        Object[] array = this.elements;
        int count = this.size;
        // Same growth rule as add(index, element): a count of 10 grows to 16.
        if (count == array.length) {
            array = Arrays.copyOf(array, ((count * 3) / 2) + 1);
            this.elements = array;
        }
        array[this.size] = element;
        this.size++;
        this.modCount++;
        return true;
    }
}
