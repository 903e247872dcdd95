package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import D1.b_2;

import app.cart.MultiTypeAdapter;


/**
 * Span sizes for the category grid of SubcatalogFragment4. categoriesAdapter must be assigned
 * before the grid asks, or k throws.
 */
public final class CategorySpanSizeLookup extends b_2 {
    public final SubcatalogFragment4 fragment;

    public CategorySpanSizeLookup(SubcatalogFragment4 fragment) {
        super();
        this.fragment = fragment;
    }

    // Items of view type 1 take one column, all others span two
    @Override
    public final int k(int position) {
        MultiTypeAdapter categoriesAdapter = fragment.categoriesAdapter;
        if (categoriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
            throw null;
        }
        return categoriesAdapter.getItemViewType(position) != 1 ? 2 : 1;
    }
}
