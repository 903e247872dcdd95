package unnamed;

import android.view.View;

/** Hand-built binding of a chat-list row or a discount-kit row. */
public final class FragmentBinding extends HandBinding {

    public FragmentBinding(Object... parts) {
        super(parts);
    }
}
