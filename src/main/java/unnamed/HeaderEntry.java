package unnamed;

/** A key with its value; SortComparator's kind 24 orders entries by their String keys. */
public final class HeaderEntry {
    public final Object key;
    public final Object value;

    public HeaderEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
