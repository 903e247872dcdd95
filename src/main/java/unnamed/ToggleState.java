/*
 * Holds one mutable boolean, enabled, which is false until set.
 */
package unnamed;

public final class ToggleState {
    public boolean enabled;
}
