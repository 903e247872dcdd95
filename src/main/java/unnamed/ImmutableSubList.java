/*
 * Presents length elements of another q76, starting at offset, as a list of its own without
 * copying them. Reads and nested sublists shift their indices by offset into the original, and e()
 * hands out the original's backing array.
 */
package unnamed;

public final class ImmutableSubList extends q76 {

    public final q76 original;
    public final transient int offset;
    public final transient int length;

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the original size; with offset 3, index 2 reads
        // original element 5.
        vm3.d(index, this.length);
        return this.original.get(index + this.offset);
    }

    @Override
    public final q76 subList(int fromIndex, int toIndex) {
        // The range is checked against this view, then shifted, so fromIndex 1 and toIndex 4 with
        // offset 3 become 4..7 on the original.
        vm3.e(fromIndex, toIndex, this.length);
        q76 list = this.original;
        int i = this.offset;
        return list.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public Object[] e() {
        return this.original.e();
    }

    @Override
    public int c() {
        // Equals d() plus length, so it marks where this view ends within the shared array.
        return this.original.d() + this.offset + this.length;
    }

    @Override
    public int d() {
        return this.original.d() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }

    public ImmutableSubList(q76 original, int offset, int length) {
        this.original = original;
        this.offset = offset;
        this.length = length;
    }
}
