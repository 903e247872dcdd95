/*
 * Contract for an object that holds one float: setValue stores a value and reports a boolean,
 * getValue reads it, and reset is also required.
 */
package unnamed;

public interface FloatController {
    boolean setValue(float f);

    float getValue();

    void reset();
}
