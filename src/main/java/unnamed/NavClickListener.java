package unnamed;

import app.helpers.AppUtilsKt;
import android.view.View;

/**
 * One listener class serves three buttons. actionId 0 opens the sort dialog, 1 opens the filter
 * dialog, and any other value resets the catalog filters and goes back.
 */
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
                // The dialog reads its host from a static field, so the field must be set before
                // the dialog is shown.
                SortChangeDialog.hostFragment = this.fragmentHost;
                new SortChangeDialog().show(this.fragmentHost.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 1:
                String tmp_cat2 = SubCatalogFragment.categoryId;
                ChangeFilterDialog.hostFragment = this.fragmentHost;
                ChangeFilterDialog.sortField = null;
                // The filter dialog's static fields are all overwritten before each show, so
                // values from an earlier open never carry over.
                ChangeFilterDialog.sortDir = SubCatalogFragment.categoryId;
                ChangeFilterDialog.keyword = SubCatalogFragment.level;
                ChangeFilterDialog.distanceKm = "catalog";
                new ChangeFilterDialog().show(this.fragmentHost.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                String tmp_cat3 = SubCatalogFragment.categoryId;
                try {
                    AppUtils.resetCatalogFilters();
                    this.fragmentHost.getParentFragmentManager().W(1, "SubCatalogFragment");
                    return;
                } catch (Exception e) {
                    ri0.w(e, "Back pressed exception ", "ShopError");
                    return;
                }
        }
    }
}
