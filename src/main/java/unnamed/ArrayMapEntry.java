/*
 * Map entry bound to one key of a map that stores keys and values in parallel arrays. It reads and
 * writes the value through the map's delegateMap when there is one, and otherwise through a cached
 * array index that is rechecked before each use.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry extends BaseMapEntry {
    public final t65 map;
    public final Object key;
    public int index;

    public ArrayMapEntry(t65 map, int index) {
        super(0);
        this.map = map;
        this.key = map.keys()[index];
        this.index = index;
    }

    /**
     * Update our index for the key we own if it is not correct.
     */
    public final void refreshIndex() {
        // The cached index is looked up again when it is -1, past size(), or points at a different
        // key; callers treat a result of -1 as the key being absent.
        if (this.index == -1 || this.index >= this.map.size() || !Equality.equal(key, this.map.keys()[this.index])) {
            this.index = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map map = this.map.delegateMap();
        if (map != null) {
            return map.get(this.key);
        }
        refreshIndex();
        return this.index == -1 ? null : this.map.values()[this.index];
    }

    @Override
    public final Object setValue(Object value) {
        Map map = this.map.delegateMap();
        if (map != null) {
            return map.put(this.key, value);
        }

        refreshIndex();
        // When the key is absent, put re-inserts it and null is returned, since there was no
        // earlier value.
        if (this.index == -1) {
            this.map.put(this.key, value);
            return null;
        }

        Object oldValue = this.map.values()[this.index];
        this.map.values()[this.index] = value;
        return oldValue;
    }
}
