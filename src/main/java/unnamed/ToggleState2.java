/*
 * Immutable toggle value copied from an ExecutorSupplier: first becomes enabled and second becomes
 * label. DEFAULT is built with first set to FALSE.
 */
package unnamed;

import java.util.Objects;

public final class ToggleState2 implements Defaults4 {
    public static final ToggleState2 DEFAULT;
    public final boolean enabled;
    public final String label;

    static {
        ExecutorSupplier executorSupplier = new ExecutorSupplier(15, false);
        executorSupplier.first = Boolean.FALSE;
        DEFAULT = new ToggleState2(executorSupplier);
    }

    public ToggleState2(ExecutorSupplier executorSupplier) {
        // first must hold a non-null Boolean, because it is unboxed here.
        this.enabled = ((Boolean) executorSupplier.first).booleanValue();
        this.label = (String) executorSupplier.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ToggleState2)) {
            return false;
        }
        ToggleState2 other = (ToggleState2) obj;
        return this.enabled == other.enabled && Objects.equals(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // The leading null is hashed the same way for every instance, so equal objects still get
        // equal hashes.
        return Objects.hash(null, Boolean.valueOf(this.enabled), this.label);
    }
}
