package unnamed;

import android.view.View;

/**
 * Base of the view bindings that the decompiled code builds by hand, positionally
 * (new XBinding(root, view1, view2, ...)); the same binding class serves several layouts, so the
 * arguments are kept in the order given and each holder takes its views by position.
 */
public class HandBinding {
    public final Object[] parts;
    /** The first View argument: the inflated row. */
    public final View root;

    public HandBinding(Object... parts) {
        this.parts = parts;
        View first = null;
        for (Object part : parts) {
            if (part instanceof View) {
                first = (View) part;
                break;
            }
        }
        this.root = first;
    }

    /** The argument at index, or null when the binding was built with fewer. */
    protected static Object partOrNull(Object[] parts, int index) {
        return index < parts.length ? parts[index] : null;
    }

    @SuppressWarnings("unchecked")
    public final <T> T part(int index) {
        return (T) parts[index];
    }
}
