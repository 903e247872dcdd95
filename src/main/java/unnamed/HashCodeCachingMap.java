/*
 * Caches a map hash code on top of LockHolder. 0 means "not computed", so each overridden mutator
 * clears it before delegating to the superclass.
 */
package unnamed;

/**
 * A map that caches its hash code and clears the cached value on every change.
 */
public final class HashCodeCachingMap extends LockHolder {

    public int cachedHashCode = 0;

    public HashCodeCachingMap(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final void putAll(LockHolder map) {
        this.cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHashCode = 0;
        return super.removeAt(i);
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        // A map whose real hash is 0 is recomputed on every call, because 0 cannot be told apart
        // from "not cached".
        if (hash == 0) {
            hash = super.hashCode();
            this.cachedHashCode = hash;
        }
        return hash;
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        this.cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHashCode = 0;
        return super.put(key, value);
    }
}
