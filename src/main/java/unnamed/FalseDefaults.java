/*
 * Supplies enablement checks that return false unless a subclass overrides them.
 */
package unnamed;

public abstract class FalseDefaults {
    public boolean isEnabled() {
        return false;
    }

    public boolean isEnabledFor(int[] iArr) {
        return false;
    }
}
