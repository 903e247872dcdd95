package unnamed;

import android.util.Log;
import android.view.View;

import app.cart.dialog.ProductSortFragment;

/**
 * Toolbar clicks of the brand page (BrandPageFragment2), by kind: 0 the sort row (sort dialog),
 * 1 the filter row (filter dialog for this brand's products), 2 the back button.
 */
public final class BrandPageClickListener implements View.OnClickListener {
    public final BrandPageFragment2 fragment;
    public final int kind;

    public BrandPageClickListener(BrandPageFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BrandPageFragment2 fragment = this.fragment;
        switch (kind) {
            case 0:
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 1:
                // Neither a keyword nor a category: the filters are asked for by the brand alone.
                ChangeFilterDialog.filterState = fragment;
                ChangeFilterDialog.keyword = null;
                ChangeFilterDialog.categoryId = null;
                ChangeFilterDialog.categoryLevel = null;
                ChangeFilterDialog.brandSlug = BrandPageFragment2.brandSlug;
                ChangeFilterDialog.source = "brandPage";
                new ChangeFilterDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                try {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                }
        }
    }
}
