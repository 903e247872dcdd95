/*
 * Immutable pair of an int index and a ByteString, both fixed at construction.
 */
package unnamed;

public final class IndexedPair {
    public final int index;
    public final ByteString target;

    public IndexedPair(final int index, final ByteString target) {
        super();
        this.index = index;
        this.target = target;
    }
}
