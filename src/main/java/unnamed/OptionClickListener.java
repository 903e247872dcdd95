/*
 * Routes one click of the level-1 visual catalog screen to the action its kind selects. Each case
 * hands data to the next screen or dialog through static fields set just before that screen is
 * created, so those assignments must stay ahead of commit or show. The screen itself is read from
 * the field once per click.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import app.cart.dialog.ProductSortFragment;

/**
 * Clicks of the visual catalog's level-1 screen, by kind: 0 "show all" (opens the visual
 * category screen with the level's categories), 1 the sort row (sort dialog), 2 the filter row
 * (filter dialog), 3 the toolbar back button (resets the filters and leaves the level).
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * The screen whose state is passed on and whose fragment managers open the next screen or
     * dialog.
     */
    public final SubCatalogFragment4 fragment;
    public final int kind;

    public OptionClickListener(SubCatalogFragment4 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SubCatalogFragment4 fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The category screen reads its title and items from static fields, not from
                // arguments, so these must be set before the transaction commits; each later "show
                // all" overwrites them.
                CatalogVisualCategoryFragment.categoryTitle = SubCatalogFragment4.selectedCategoryName;
                CatalogVisualCategoryFragment.categoryItems = fragment.catalogSource;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new CatalogVisualCategoryFragment(), null);
                // The named entry lets back navigation return from the category screen to this
                // level.
                transaction.addToBackStack("Sub Catalog Visual Category");
                transaction.commit();
                return;
            }
            case 1:
                // The sort dialog gets this fragment through a static field and reports the chosen
                // sort back to it.
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 2:
                ChangeFilterDialog.filterState = fragment;
                // No keyword is given, so the dialog filters by the selected category at this
                // fragment's level; source tells it which screen opened it.
                ChangeFilterDialog.keyword = null;
                ChangeFilterDialog.categoryId = SubCatalogFragment4.selectedCategoryId;
                ChangeFilterDialog.categoryLevel = fragment.categoryLevel;
                ChangeFilterDialog.source = "catalogVisualLevel1";
                new ChangeFilterDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            // Every kind above 2 lands here. Filters are reset before the pop so the screen
            // returned to is not left filtered; a failure is only logged and the click then has no
            // visible effect.
            default:
                try {
                    AppUtils.resetCatalogFilters();
                    fragment.getParentFragmentManager().popBackStack("SubCatalogVisualLevel1Fragment", 1);
                } catch (Exception e) {
                    Log.i("ShopError", "Back pressed exception " + e);
                }
        }
    }
}
