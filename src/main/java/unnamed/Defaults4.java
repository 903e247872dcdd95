/*
 * Exposes one shared Defaults22 instance, created once when the interface is first initialized.
 */
package unnamed;

public interface Defaults4 {
    Defaults22 DEFAULT_VALUES = new Defaults22();
}
