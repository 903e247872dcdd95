package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span sizes for the category grid of PromocodePromoFragment: rows of view type 1 take one
 * column, all others span both. categoriesAdapter must be assigned before the grid asks.
 */
public final class CategorySpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final PromocodePromoFragment fragment;

    public CategorySpanLookup(PromocodePromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        MultiTypeAdapter categoriesAdapter = fragment.categoriesAdapter;
        if (categoriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
            throw null;
        }
        return categoriesAdapter.getItemViewType(position) != 1 ? 2 : 1;
    }
}
