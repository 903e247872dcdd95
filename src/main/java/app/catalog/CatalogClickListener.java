package app.catalog;

import android.view.View;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;

/**
 * Clicks of the category product list (SubcatalogFragment6): kind 0 opens the sort dialog, 1 the
 * filter dialog scoped to the screen's category, 2 (the top bar's back action) resets the filters
 * and leaves the screen.
 */
public final class CatalogClickListener implements View.OnClickListener {
    public final SubcatalogFragment6 fragment;
    public final int kind;

    public CatalogClickListener(SubcatalogFragment6 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 1:
                ProductFilterFragment.appState = fragment;
                ProductFilterFragment.keyword = null;
                ProductFilterFragment.categoryId = SubcatalogFragment6.categorySlug;
                ProductFilterFragment.categoryLevel = SubcatalogFragment6.level;
                ProductFilterFragment.pendingScreen = "catalog";
                new ProductFilterFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                unnamed.AppUtils.resetCatalogFilters();
                fragment.getParentFragmentManager().popBackStack();
        }
    }
}
