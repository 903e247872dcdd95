/*
 * Single-method contract reporting a count of items as an int.
 */
package unnamed;

public interface SizeProvider {
    int count();
}
