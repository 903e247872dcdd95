/*
 * Declares a no-argument callback whose single perform method returns nothing.
 */
package unnamed;

public interface Action2 {
    void perform();
}
