package unnamed;

import android.util.Log;
import android.view.View;

import app.cart.dialog.ProductSortFragment;

/**
 * Clicks of the search results screen, by kind: 0 the toolbar back button (leaves the results
 * and resets the filters), 1 the sort row (sort dialog), 2 the filter row (filter dialog for the
 * searched keyword).
 */
public final class SearchActionListener implements View.OnClickListener {
    public final SearchSubCatalogFragment fragment;
    public final int kind;

    public SearchActionListener(SearchSubCatalogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchSubCatalogFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 2:
                ChangeFilterDialog.filterState = fragment;
                ChangeFilterDialog.keyword = SearchSubCatalogFragment.searchQuery;
                ChangeFilterDialog.categoryId = null;
                ChangeFilterDialog.categoryLevel = null;
                ChangeFilterDialog.source = "search";
                new ChangeFilterDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                try {
                    fragment.getParentFragmentManager().popBackStack("SearchSubCatalogFragment", 1);
                    AppUtils.resetCatalogFilters();
                } catch (Exception e) {
                    Log.i("ShopError", "Back pressed exception " + e);
                }
        }
    }
}
