/*
 * Exposes a ByteString array as a RandomAccess list: size and get read the array directly.
 * contains, indexOf and lastIndexOf reject non-ByteString arguments first, returning false or -1,
 * and only then defer to BaseList. The indexes array is stored alongside the items.
 */
package unnamed;

import java.util.RandomAccess;

public final class ItemList3 extends BaseList implements RandomAccess {
    public final ByteString[] items;
    public final int[] indexes;

    public ItemList3(ByteString[] items, int[] indexes) {
        super(0);
        this.items = items;
        this.indexes = indexes;
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) o);
    }

    @Override
    public final Object get(int i) {
        // An index outside the array throws ArrayIndexOutOfBoundsException, since there is no
        // bounds check of its own.
        return this.items[i];
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) o);
    }
}
