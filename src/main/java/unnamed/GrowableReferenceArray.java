/*
 * Holds object references by int index and grows on demand when a write lands past the end. Reads
 * beyond the end return null instead of throwing. Growth copies every slot into a new
 * AtomicReferenceArray and then publishes it through the volatile field. A negative index is
 * passed to the atomic array, which throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableReferenceArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableReferenceArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> current = this.array;
        if (index >= current.length()) {
            return null;
        }
        return current.get(index);
    }

    public final void set(int index, ListBinding value) {
        int newSize;
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, value);
            return;
        }
        // Grow to at least twice the current length
        int needed = index + 1;
        int doubled = length * 2;
        // For example, length 4 with index 5 gives needed 6 and doubled 8, so 8 slots; index 20
        // gives 21 slots. A zero-length array grows to exactly index + 1.
        if (needed < doubled) {
            newSize = doubled;
        } else {
            newSize = needed;
        }
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newSize);
        for (int i = 0; i < length; i++) {
            grown.set(i, current.get(i));
        }
        grown.set(index, value);
        this.array = grown;
    }
}
