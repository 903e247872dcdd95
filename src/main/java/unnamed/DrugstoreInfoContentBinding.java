package unnamed;

import android.view.View;

/** Binding of a pharmacy row (template_drugstore_item), bound to an inflated view. */
public final class DrugstoreInfoContentBinding extends HandBinding {

    public DrugstoreInfoContentBinding(Object... parts) {
        super(parts);
    }

    public static DrugstoreInfoContentBinding bind(View view) {
        return new DrugstoreInfoContentBinding(view);
    }
}
