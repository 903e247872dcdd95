/*
 * Wraps one MultiRoleHolder in a final field, with no further behaviour.
 */
package unnamed;

public final class ViewModelHolder {

    public final MultiRoleHolder holder;

    public ViewModelHolder(MultiRoleHolder holder) {
        this.holder = holder;
    }
}
