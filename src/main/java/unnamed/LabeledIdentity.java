/*
 * Pairs an object with a label and compares by the object's reference identity plus equal labels,
 * ignoring the object's own equals. label must be non-null, because equals and hashCode call its
 * methods.
 */
package unnamed;

public final class LabeledIdentity {
    public final Object target;
    public final String label;

    public LabeledIdentity(Object target, String label) {
        this.target = target;
        this.label = label;
    }

    public final String describe() {
        // Gives, for example, "row@12345"; the number is an identity hash and need not be unique.
        return label + "@" + System.identityHashCode(target);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LabeledIdentity) {
            LabeledIdentity other = (LabeledIdentity) object;
            if (this.target == other.target && this.label.equals(other.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (31 * System.identityHashCode(this.target)) + this.label.hashCode();
    }
}
