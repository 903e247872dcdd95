/*
 * Read-only map entry that also carries public next and prev links and a pinned flag. None of
 * these take part in equality or hashing.
 */
package unnamed;

import java.util.Map;

public final class Node
implements Map.Entry,
MappedMarker {
    public Node next;
    public Node prev;
    public boolean pinned;
    public final Object key;
    public final EntryValue value;

    public Node(Object key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Keys compare with equals but values by identity, so two nodes whose values are equal but
        // distinct objects are unequal. A null key throws here and in hashCode.
        return other instanceof Node && this.key.equals(((Node) other).key) && this.value == ((Node) other).value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because identical values share a hash code. For example, a key
        // hash of 2 and a value hash of 5 give 67.
        return 31 * this.key.hashCode() + this.value.hashCode();
    }

    @Override
    public Object setValue(Object newValue) {
        // Entries cannot be changed through this view.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ")";
    }
}
