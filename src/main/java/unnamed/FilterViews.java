package unnamed;

import android.view.View;

/** Hand-built binding of an order-history row (template_history_order). */
public final class FilterViews extends HandBinding {

    public FilterViews(Object... parts) {
        super(parts);
    }
}
