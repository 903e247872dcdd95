package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.MultiTypeAdapter;


/**
 * Span sizes for the category grid of PromoPageFragment. categoriesAdapter must be assigned
 * before the grid asks, or k throws.
 */
public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PromoPageFragment fragment;

    public CategorySpanSizeLookup(PromoPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Items of view type 1 take one column, all others span two
    @Override
    public final int getSpanSize(int position) {
        MultiTypeAdapter categoriesAdapter = fragment.categoriesAdapter;
        if (categoriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
            throw null;
        }
        return categoriesAdapter.getItemViewType(position) != 1 ? 2 : 1;
    }
}
