package unnamed;

import android.view.View;

/** Hand-built binding (new SettingsBuilder(kind, viewA, viewB, flag)): an order-product image, a brand tile or a pair of labels. */
public final class SettingsBuilder extends HandBinding {
    public final Object b;
    public final Object c;
    /** As a label pair (kind 7): the kit label and the product label. */
    public final Object primaryAction;
    public final Object secondaryAction;

    public SettingsBuilder(Object... parts) {
        super(parts);
        this.b = partOrNull(parts, 1);
        this.c = partOrNull(parts, 2);
        this.primaryAction = b;
        this.secondaryAction = c;
    }
}
