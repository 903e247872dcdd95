package unnamed;

import android.view.View;

/** Hand-built binding (new ListenerHolder(root, kind, child)) of a row whose one child view matters. */
public final class ListenerHolder extends HandBinding {
    public final View childView;

    public ListenerHolder(Object... parts) {
        super(parts);
        this.childView = (View) at(parts, 2);
    }
}
