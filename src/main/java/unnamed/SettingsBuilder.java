package unnamed;

import android.view.View;

/** Hand-built binding (new SettingsBuilder(kind, viewA, viewB, flag)): an order-product image, a brand tile or a pair of labels. */
public final class SettingsBuilder extends HandBinding {

    public SettingsBuilder(Object... parts) {
        super(parts);
    }
}
