/*
 * One click listener for three buttons of a sub-catalog screen, chosen by actionId: 0 opens the
 * sort dialog, 1 opens the filter dialog, and any other value clears the catalog filters and
 * leaves the screen. The dialogs get their inputs through static fields, which must be set before
 * show is called.
 */
package unnamed;
import android.util.Log;
import app.cart.dialog.ProductSortFragment;

import app.helpers.AppUtilsKt;
import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int actionId;
    public final SubCatalogFragment fragmentHost;

    public NavClickListener(SubCatalogFragment fragment, int i) {
        this.actionId = i;
        this.fragmentHost = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.actionId) {
            case 0:
                String tmp_cat = SubCatalogFragment.categoryId;
                ProductSortFragment.appState = this.fragmentHost;
                new ProductSortFragment().show(this.fragmentHost.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 1:
                String tmp_cat2 = SubCatalogFragment.categoryId;
                // Clears any keyword left by an earlier caller and copies the current category id
                // and level, since these static fields keep their last values between dialogs.
                ChangeFilterDialog.filterState = this.fragmentHost;
                ChangeFilterDialog.keyword = null;
                ChangeFilterDialog.categoryId = SubCatalogFragment.categoryId;
                ChangeFilterDialog.categoryLevel = SubCatalogFragment.level;
                ChangeFilterDialog.source = "catalog";
                new ChangeFilterDialog().show(this.fragmentHost.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                String tmp_cat3 = SubCatalogFragment.categoryId;
                try {
                    AppUtils.resetCatalogFilters();
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the SubCatalogFragment entry itself
                    // is popped along with the entries above it; a failure here is only logged.
                    this.fragmentHost.getParentFragmentManager().popBackStack("SubCatalogFragment", 1);
                    return;
                } catch (Exception e) {
                    Log.i("ShopError", "Back pressed exception " + e);
                    return;
                }
        }
    }
}
