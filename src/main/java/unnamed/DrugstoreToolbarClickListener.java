/*
 * Handles the drugstore list toolbar clicks, with actionId choosing the branch: 0 opens the sort
 * dialog, 1 opens the filter dialog, 2 flips the delivery-only filter, and any other value clears
 * the saved location and restarts MainActivity. The dialog is set up through static fields of
 * DrugstoreSortFilterDialog, so all of them must be written before the dialog is constructed and
 * shown.
 */
package unnamed;
import app.helpers.AppUtilsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

public final class DrugstoreToolbarClickListener implements View.OnClickListener {

    public final DrugstoresFragment fragment;
    public final int actionId;

    public DrugstoreToolbarClickListener(DrugstoresFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        DrugstoresFragment fragment = this.fragment;
        switch (actionId) {

            case 0: // showSortDialog
                // The sort, filter and toggle branches do nothing while the fragment has no
                // drugstores loaded.
                if (!fragment.drugstores.isEmpty()) {
                    DrugstoreSortFilterDialog.mode = 0;
                    DrugstoreSortFilterDialog.category = 0;
                    // Sort mode starts from a new empty item list, with the current orderBy
                    // preselected and distance sorting offered only when the fragment reports
                    // distance values.
                    DrugstoreSortFilterDialog.cachedItems = new ArrayList<>();
                    DrugstoreSortFilterDialog.selectedIndex = fragment.orderBy;
                    DrugstoreSortFilterDialog.distanceSortEnabled = fragment.hasDistanceValues();
                    new DrugstoreSortFilterDialog(fragment.self)
                            .show(fragment.getActivity().getSupportFragmentManager(),
                                    "Change Drugstore Sort");
                }
                break;

            case 1: // showFilterDialog
                if (!fragment.drugstores.isEmpty()) {
                    DrugstoreSortFilterDialog.mode = 1;
                    DrugstoreSortFilterDialog.category = 0;
                    ArrayList options = fragment.filterOptions;
                    // The dialog gets the fragment's own filterOptions list object rather than a
                    // new list, so a change made through either reference is seen by both.
                    DrugstoreSortFilterDialog.cachedItems = options;
                    // When filterBy is null, the defaultTitle from an earlier opening is left as
                    // it was.
                    if (fragment.filterBy != null) {
                        DrugstoreSortFilterDialog.defaultTitle = fragment.filterBy;
                    }
                    new DrugstoreSortFilterDialog(fragment.self)
                            .show(fragment.getActivity().getSupportFragmentManager(),
                                    "Change Drugstore Filter");
                }
                break;

            case 2: // toggleYandexFilter
                if (!fragment.drugstores.isEmpty()) {
                    fragment.yandexDeliveryOnly = !fragment.yandexDeliveryOnly;
                    fragment.updateToggleStyle(fragment.yandexDeliveryOnly);
                    // Filtering runs again with the current search keyword so the flipped flag
                    // takes effect at once.
                    fragment.filterDrugstores(fragment.searchKeyword);
                }
                break;

            default: // clearLocationSelection
                {
                    Bundle bundle = DrugstoresFragment.savedStateBundle;
                    AppUtils.resetLocation(fragment.requireContext());
                    // Both flags are stored as the string "true" before MainActivity is started
                    // and the current activity is finished.
                    AppUtilsKt.putPrefString(fragment.requireContext(), "firstRunLocation", "true");
                    AppUtilsKt.putPrefString(fragment.requireContext(), "finishStart", "true");
                    fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                    fragment.getActivity().finish();
                }
                break;
        }
    }
}
