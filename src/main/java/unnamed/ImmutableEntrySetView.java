/*
 * Presents the entries of a ReadOnlyMap as a read-only set. Size comes from the stored count,
 * membership is checked by looking the key up in the map, and iteration and array copying both go
 * through the EntryListView built on this set.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySetView extends ReadOnlySet {
    public final transient ReadOnlyMap keyToValue;
    public final transient Object[] alternatingEntries;
    public final transient int entryCount;

    @Override
    public final ReadOnlyList createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return asList().copyIntoArray(objArr);
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    /**
     * An entry counts as present only when its value is non-null and equals the map's value for
     * its key: with the map holding k to v, (k, v) is found, (k, w) is not, and (k, null) never
     * is.
     */
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        return value != null && value.equals(keyToValue.get(key));
    }

    public ImmutableEntrySetView(ReadOnlyMap keyToValue, Object[] alternatingEntries, int entryCount) {
        this.keyToValue = keyToValue;
        this.alternatingEntries = alternatingEntries;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
