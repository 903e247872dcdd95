package unnamed;

import android.view.View;

/** Hand-built binding of a promocode subcategory tile with a title. */
public final class PromocodeSubcategoryBinding extends HandBinding {

    public PromocodeSubcategoryBinding(Object... parts) {
        super(parts);
    }
}
