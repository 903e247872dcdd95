/*
 * Growable object-array builder with copy-on-write sharing: append grows or clones the backing
 * array through ensureCapacity, and build hands the current array to an ArrayImmutableList and
 * sets shared, so the next append copies before writing into the array it handed out. The kind 2
 * constructor sets up this array mode; other kinds hold a 64 KiB byte buffer, which unlock and
 * finish pass to ActionBarContextView static helpers.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.Arrays;

public final class ArrayBuilder implements qa4 {
    public Object elements;
    public int size;
    public boolean shared;

    public ArrayBuilder(int kind) {
        switch (kind) {
            case 2:
                elements = new Object[4];
                size = 0;
                break;
            default:
                elements = new byte[65536];
                break;
        }
    }

    @Override
    public void markShared() {
        shared = true;
    }

    @Override
    public void unlock() {
        ActionBarContextView.a((ActionBarContextView) elements);
        shared = false;
    }

    @Override
    public void finish() {
        if (!shared) {
            ActionBarContextView underlying = (ActionBarContextView) elements;
            underlying.f = null;
            ActionBarContextView.b(underlying, size);
        }
    }

    public void append(Object element) {
        // Dereferences the element so a null throws NullPointerException before capacity or size
        // change.
        element.getClass();
        ensureCapacity(size + 1);
        ((Object[]) elements)[size++] = element;
    }

    public void ensureCapacity(int minCapacity) {
        Object[] contents = (Object[]) elements;
        if (contents.length < minCapacity) {
            // Grows by half plus one, so a length of 4 becomes 7.
            int newCapacity = contents.length + (contents.length >> 1) + 1;
            if (newCapacity < minCapacity) {
                // If that still falls short, the size rounds up to the next power of two:
                // minCapacity 20 gives highestOneBit(19) = 16, shifted to 32.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // Overflow past Integer.MAX_VALUE shows up as a negative value and is clamped.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            elements = Arrays.copyOf(contents, newCapacity);
            shared = false;
        } else if (shared) {
            elements = ((Object[]) contents).clone();
            shared = false;
        }
    }

    public ArrayImmutableList build() {
        // Marks the array as handed out, so the next append copies before writing.
        shared = true;
        Object[] elements = (Object[]) this.elements;

        int length = size;
        ReadOnlyListIterator asImmutableList = BaseImmutableList.EMPTY_ITERATOR;
        // An empty builder returns the shared EMPTY list rather than wrapping its array.
        return length == 0
                ? ArrayImmutableList.EMPTY
                : new ArrayImmutableList(length, elements);
    }

    public ArrayBuilder() {
    }
}
