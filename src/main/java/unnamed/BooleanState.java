/*
 * State holder carrying a single boolean flag that cannot change.
 */
package unnamed;

public final class BooleanState extends StateBase {
    public final boolean enabled;

    public BooleanState(boolean flag) {
        this.enabled = flag;
    }
}
