/*
 * Immutable hash set that keeps its elements in insertion order in one array and a separate
 * open-addressing table for lookups. The hash code and size are precomputed, so queries never
 * rehash. List and iterator views read the elements array directly from 0 up to size.
 */
package unnamed;

public final class ImmutableHashSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared empty instance; its zero-length table makes contains return false without probing.
     */
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, ImmutableHashSet.EMPTY_ARRAY, ImmutableHashSet.EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public ImmutableHashSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object object) {
        // Null is never a member, and a set with an empty table holds nothing.
        if (object != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // Open addressing: probe successive slots until the element or an empty slot is found.
                int index = Hashes.spread(object.hashCode());
                while (true) {
                    index &= this.mask;
                    Object candidate = table[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(object)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] elements = this.elements;
        int size = this.size;
        // Copies just the first size entries, so target must have room for size elements.
        System.arraycopy(elements, 0, target, 0, size);
        return size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asListView().listIterator(0);
    }

    @Override
    public final ImmutableArrayList asList() {
        Object[] elements = this.elements;
        return ImmutableArrayList.ofArray(this.size, elements);
    }
}
