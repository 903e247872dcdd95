/*
 * Final IntBase that only passes its int to the IntBase constructor.
 */
package unnamed;

public final class IntBaseSubclass extends IntBase {
    public IntBaseSubclass(int i) {
        super(i);
    }
}
