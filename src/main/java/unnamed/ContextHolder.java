package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obnerix.android.R;

/** Hand-built binding of a promocode category with subcategories (template_promocode_category_with_subcategory) or a sort row. */
public final class ContextHolder extends HandBinding {

    public ContextHolder(Object... parts) {
        super(parts);
    }

    /** Inflates template_sort_item and keeps its root. */
    public static ContextHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ContextHolder(inflater.inflate(R.layout.template_sort_item, parent, false));
    }
}
