/*
 * Holds one RemovedItem and prints it as Removed[item], which gives Removed[null] for a null item.
 */
package unnamed;

public final class RemovedNotice {
    public final RemovedItem item;

    public RemovedNotice(RemovedItem removedItem) {
        this.item = removedItem;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
