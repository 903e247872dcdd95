/*
 * Presents a window of a parent ImmutableListBase without copying, translating each index by
 * offset and sharing the parent's backing array.
 */
package unnamed;

/**
 * A view of a range of another list, starting at {@code offset} and holding {@code length} elements.
 */
public final class SubListView extends ImmutableListBase {
    public final ImmutableListBase parent;
    public final transient int offset;
    public final transient int length;

    public SubListView(ImmutableListBase parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        FeatureHolder.checkElementIndex(index, length);
        // With offset 2 and length 3, get(0) reads parent.get(2) and get(2) reads parent.get(4);
        // index 3 is passed to checkElementIndex against length 3.
        return parent.get(index + offset);
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        FeatureHolder.checkPositionIndexes(fromIndex, toIndex, length);
        // Builds the new range directly on the parent, so subList(1, 3) here becomes
        // parent.subList(3, 5).
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int startOffset() {
        return parent.startOffset() + offset;
    }

    @Override
    public final int endOffset() {
        // Measured from the parent's start so it lines up with startOffset within the shared
        // backing array.
        return parent.startOffset() + offset + length;
    }

    @Override
    public final Object[] backingArray() {
        return parent.backingArray();
    }
}
