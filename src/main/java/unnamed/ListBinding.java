package unnamed;

import android.view.View;

/** Hand-built binding of a loyalty product card (template_loyalty_item). */
public final class ListBinding extends HandBinding {

    public ListBinding(Object... parts) {
        super(parts);
    }
}
