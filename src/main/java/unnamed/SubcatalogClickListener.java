package unnamed;

import android.util.Log;
import android.view.View;

import app.cart.dialog.ProductSortFragment;

/**
 * Toolbar clicks of the visual catalog's level-2 screen, by kind: 0 the sort row (sort dialog),
 * 1 the filter row (filter dialog), 2 the back button (resets the filters and leaves the level).
 */
public final class SubcatalogClickListener implements View.OnClickListener {
    public final SubcatalogFragment fragment;
    public final int kind;

    public SubcatalogClickListener(SubcatalogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SubcatalogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 1:
                ChangeFilterDialog.filterState = fragment;
                ChangeFilterDialog.keyword = null;
                ChangeFilterDialog.categoryId = SubcatalogFragment.categoryId;
                ChangeFilterDialog.categoryLevel = fragment.categoryLevel;
                ChangeFilterDialog.source = "catalogVisualLevel2";
                new ChangeFilterDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                try {
                    AppUtils.resetCatalogFilters();
                    fragment.getParentFragmentManager().popBackStack("SubCatalogVisualLevel2Fragment", 1);
                } catch (Exception e) {
                    Log.i("ShopError", "Back pressed exception " + e);
                }
        }
    }
}
