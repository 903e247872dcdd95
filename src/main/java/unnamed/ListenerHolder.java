package unnamed;

import android.view.View;

/** Hand-built binding (new ListenerHolder(root, kind, child)) of a row whose one child view matters. */
public final class ListenerHolder extends HandBinding {
    public final View childView;
    /** The arguments by position, as a triple: the chat's file part is (name, extension, uri). */
    public final Object first, second, third;

    public ListenerHolder(Object... parts) {
        super(parts);
        this.childView = partOrNull(parts, 2) instanceof View ? (View) partOrNull(parts, 2) : null;
        this.first = partOrNull(parts, 0);
        this.second = partOrNull(parts, 1);
        this.third = partOrNull(parts, 2);
    }
}
