/*
 * Key that combines a ConfigHolder3 source, Defaults4 options and a string id. The hash is
 * computed once in the constructor from all three plus a null slot, and hashCode returns it.
 * equals compares source by reference and options with equals, so options must be non-null, and
 * compares id with Objects.equals, which accepts null ids.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
    public final String id;
    public final int hash;
    public final Defaults4 options;
    public final ConfigHolder3 source;

    public CacheKey(ConfigHolder3 source, Defaults4 options, String id) {
        this.source = source;
        this.options = options;
        this.id = id;
        this.hash = Objects.hash(source, options, id, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        if (this.source != cacheKey.source || !this.options.equals(cacheKey.options) || !Objects.equals(this.id, cacheKey.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
