package unnamed;

import android.util.Log;
import android.view.View;

import app.cart.dialog.ProductSortFragment;

/**
 * Toolbar clicks of the brand page, by kind: 0 the sort row (sort dialog), 1 the filter row
 * (filter dialog for this brand's products), 2 the back button. BrandPageFragment2 passes these
 * kinds; BrandPageFragment passes 0 for its back button, 1 for its sort row, 2 for its filter row.
 */
public final class BrandPageClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public BrandPageClickListener(BrandPageFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public BrandPageClickListener(BrandPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind == 0 ? 2 : kind - 1;
    }

    @Override
    public void onClick(View view) {
        BaseFragment fragment = this.fragment;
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
                ChangeFilterDialog.brandSlug = fragment instanceof BrandPageFragment ? BrandPageFragment.brandSlug : BrandPageFragment2.brandSlug;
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
