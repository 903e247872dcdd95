/*
 * Pairs a String key with a Long value, with value-based equality and a readable toString.
 */
package unnamed;

public final class Preference2 {
    public final String key;
    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;

    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Preference2) {
                Preference2 preference = (Preference2) other;
                // Both key and value are dereferenced here and in hashCode, so they must be
                // non-null for either method to work.
                if (key.equals(preference.key) && value.equals(preference.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of 2 and a value hash of 5 give 2*31+5 = 67.
        return (key.hashCode() * 31) + value.hashCode();
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
