/*
 * Result3 whose payload is read as a List; asSequence wraps it, and a payload that is not a List
 * throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ListValueHolder extends Result3 {
    public ListValueHolder(int value, Object obj) {
        super(value, obj);
    }

    @Override
    public final ListSequence asSequence() {
        return new ListSequence((List) payload);
    }
}
