package unnamed;

import android.view.View;

/**
 * Buttons of the filter sheet (ChangeFilterDialog): 0 back and 1 close dismiss it; 2 resets the
 * price range and the chosen filters, 3 applies the working selection; both then raise the reload
 * flag of the screen that opened the sheet, dismiss it and detach and re-attach that screen
 * (filterState), so that it loads again.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final ChangeFilterDialog dialog;
    public final int action;

    public FilterClickListener(ChangeFilterDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
                AppConstants.selectedSortIndex = -1;
                AppConstants.selectedFilterIndex = -1;
                AppConstants.selectedItems.clear();
                ChangeFilterDialog.markSourceForReload();
                break;
            case 3:
                AppConstants.selectedSortIndex = dialog.selectedMin;
                AppConstants.selectedFilterIndex = dialog.selectedMax;
                AppConstants.selectedItems.clear();
                AppConstants.selectedItems.addAll(ChangeFilterDialog.selectedFilters);
                ChangeFilterDialog.markSourceForReload();
                break;
            default:
                break;
        }
        dialog.dismiss();
        if (action == 2 || action == 3) {
            ChangeFilterDialog.showAgain(ChangeFilterDialog.filterState);
        }
    }
}
