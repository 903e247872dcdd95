/*
 * Single-method contract that turns a ChatMainBinding into a BoundView.
 */
package unnamed;

public interface Factory {
    BoundView create(ChatMainBinding binding);
}
