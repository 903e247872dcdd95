/*
 * Wraps a single int as a value key: two instances are equal when their ints match and both G_2.n
 * checks pass.
 */
package app.lifecycle;

import U2.G_2;

import java.util.Arrays;

public final class HashKey {
    public final int value;

    public HashKey(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashKey)) {
            return false;
        }
        int value = ((HashKey) obj).value;
        int i = this.value;
        return i == value && G_2.n(null, null) && G_2.n(null, null);
    }

    @Override
    public final int hashCode() {
        // The other three array slots are constants, so the hash varies only with value and equal
        // keys hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Boolean.FALSE, null, null});
    }
}
