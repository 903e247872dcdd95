/*
 * Immutable value key pairing an account name with an enabled flag, for use in hash-based
 * collections. Two keys are equal only when both the name and the flag match. The fixed package
 * string folded into equals and hashCode is the same for every instance, so it never tells two
 * keys apart.
 */
package unnamed;

import java.util.Objects;

public final class AccountKey {

    public final boolean enabled;
    public final String accountName;

    public AccountKey(String str, boolean z) {
        Preconditions.checkNotNull(str);
        this.accountName = str;
        this.enabled = z;
        Preconditions.checkNotNull("com.google.android.gms");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccountKey) {
            return Objects.equals(this.accountName, ((AccountKey) obj).accountName) ? "com.google.android.gms".equals("com.google.android.gms") && this.enabled == ((AccountKey) obj).enabled : false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean valueOf = Boolean.valueOf(this.enabled);
        return Objects.hash(new Object[]{this.accountName, "com.google.android.gms", null, 4225, valueOf, null});
    }

    @Override
    public final String toString() {
        // Returns the bare account name; a null name goes to Preconditions.fail instead of being
        // returned.
        String str = this.accountName;
        if (str != null) {
            return str;
        }
        Preconditions.fail(null);
        throw null;
    }
}
