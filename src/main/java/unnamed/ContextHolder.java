package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obnerix.android.R;

/** Hand-built binding of a promocode category with subcategories (template_promocode_category_with_subcategory) or a sort row. */
public final class ContextHolder extends HandBinding {

    public ContextHolder(Object... parts) {
        super(parts);
        this.divider = partOrNull(parts, 1);
        this.icon = partOrNull(parts, 2);
        this.text = partOrNull(parts, 3);
    }

    /** Search tip row (ListAdapter mode 5): root, divider, icon, text. */
    public final Object divider;
    public final Object icon;
    public final Object text;

    /** Inflates template_sort_item and keeps its root. */
    public static ContextHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ContextHolder(inflater.inflate(R.layout.template_sort_item, parent, false));
    }
}
