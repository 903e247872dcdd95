/*
 * Immutable pair with value equality. first must be non-null, because equals and hashCode call its
 * methods; second may be null.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return pair.first.equals(this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object second = this.second;
        // XOR makes (a, b) and (b, a) hash the same, and a pair of two equal parts hashes to 0.
        return this.first.hashCode() ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
