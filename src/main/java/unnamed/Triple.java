/*
 * Immutable holder of three values whose equality and hash code use all three values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Triple<A, B, C extends Serializable> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Triple) {
                Triple triple = (Triple) obj;
                // first and second may be null and are compared in a null-safe way, but third is
                // called directly, so it must not be null.
                if (Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && this.third.equals(triple.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // Example: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026; a null first or second counts as
        // 0.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        int hashCode2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        return hashCode2 + c.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as (a, b, c), using each value's own string form.
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
