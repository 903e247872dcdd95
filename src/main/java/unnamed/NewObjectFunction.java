/*
 * Ignores its argument apart from the Integer cast, which fails for other types, and returns a new
 * Item2 on each call.
 */
package unnamed;

import java.util.function.Function;

public final class NewObjectFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        Integer it = (Integer) obj;
        return new Item2();
    }
}
