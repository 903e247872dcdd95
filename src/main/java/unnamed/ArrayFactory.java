/*
 * Array generator that returns a new Item2 array of the requested length.
 */
package unnamed;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return new Item2[i];
    }
}
