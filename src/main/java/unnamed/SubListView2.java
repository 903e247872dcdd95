/*
 * Presents length elements of a backing tn4 starting at offset, without copying, and shifts get
 * and subList indexes by offset onto the backing list. c and d give the window's start and end
 * within the backing's b() array: backing c 0, offset 2 and length 3 give 2 and 5, and get(1)
 * reads backing.get(3). subList asks the backing list directly, so nested windows do not stack.
 */
package unnamed;

public final class SubListView2 extends tn4 {

    public final tn4 backing;

    public final transient int length;

    public final transient int offset;

    public SubListView2(tn4 backing, int offset, int length) {
        super(0);
        this.backing = backing;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] b() {
        return backing.b();
    }

    @Override
    public final int c() {
        return backing.c() + offset;
    }

    @Override
    public final int d() {
        return backing.c() + offset + length;
    }

    @Override
    public final Object get(int index) {
        wz1.b(index, length);
        return backing.get(index + offset);
    }

    @Override
    public final tn4 subList(int fromIndex, int toIndex) {
        wz1.c(fromIndex, toIndex, length);
        int i = offset;
        return backing.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return length;
    }
}
