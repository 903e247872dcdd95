/*
 * Immutable holder of an index, a count and a reversed flag. The two-argument constructor fixes
 * the count at 2.
 */
package unnamed;

public final class ValueSpec {

    public final int index;
    public final int count;
    public final boolean reversed;

    public ValueSpec(int index, boolean reversed) {
        this.count = 2;
        this.index = index;
        this.reversed = reversed;
    }

    public ValueSpec(int count, int index, boolean reversed) {
        this.count = count;
        this.index = index;
        this.reversed = reversed;
    }
}
