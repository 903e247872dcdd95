/*
 * Handles clicks for ChangeDrugstoreDialog, with the state given at construction choosing the
 * action. States 0 and 1 only dismiss the dialog. State 2 clears the saved drugstore, dismisses
 * the dialog and runs a fragment transaction. States 3 and 4 set static fields on
 * DrugstoreSortFilterDialog and then open it for sorting or for area filtering. Any other state
 * flips the delivery-only flag and reapplies the filters. The sort, filter and toggle actions do
 * nothing while fragment.allDrugstores is empty.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

// drugstore change - sort and filter dialog fragment
public final class DrugstoreDialogClickListener implements View.OnClickListener {
    public final ChangeDrugstoreDialog fragment;
    public final int state;

    public DrugstoreDialogClickListener(ChangeDrugstoreDialog fragment, int state) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (state) {
            case 0:
                // getDialog returns null when the fragment is not currently backed by a dialog, so
                // every dismissal is guarded.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) dialog.dismiss();
                break;
            case 1:
                Dialog dialog2 = fragment.getDialog();
                if (dialog2 != null) dialog2.dismiss();
                break;
            case 2:
                // save empty values and reset current drugstore
                fragment.saveSelectedDrugstore("", "");
                Dialog dialog3 = fragment.getDialog();
                if (dialog3 != null) dialog3.dismiss();
                // The transaction runs only after the selection has been cleared and the dialog
                // dismissed.
                AppUtils.runFragmentTransaction(
                        fragment.getParentFragmentManager(),
                        "Reset drugstore and open main",
                        new ActionCallback(17));
                break;
            case 3:
                if (!fragment.allDrugstores.isEmpty()) {
                    // These static fields are all assigned before the dialog is created and shown.
                    // Mode 0 starts with an empty item list and preselects the fragment's current
                    // sortIndex.
                    DrugstoreSortFilterDialog.mode = 0;
                    DrugstoreSortFilterDialog.category = 0;
                    DrugstoreSortFilterDialog.cachedItems = new ArrayList();
                    DrugstoreSortFilterDialog.selectedIndex = fragment.sortIndex;
                    DrugstoreSortFilterDialog.distanceSortEnabled = fragment.hasDistanceData();
                    new DrugstoreSortFilterDialog(fragment).show(fragment.getParentFragmentManager(), "Change Drugstore Sort");
                }
                break;
            case 4:
                if (!fragment.allDrugstores.isEmpty()) {
                    DrugstoreSortFilterDialog.mode = 1;
                    DrugstoreSortFilterDialog.category = 0;
                    // Mode 1 takes the fragment's area options as its items instead of an empty
                    // list.
                    DrugstoreSortFilterDialog.cachedItems = fragment.areaOptions;
                    String currentDefault = fragment.selectedArea;
                    // With no area chosen yet, the title falls back to one of two fixed labels,
                    // picked by hasStationAreas.
                    if (currentDefault == null) {
                        currentDefault = fragment.hasStationAreas ? "\u0412\u0441\u0435 \u0441\u0442\u0430\u043d\u0446\u0438\u0438" : "\u0412\u0441\u0435 \u0440\u0430\u0439\u043e\u043d\u044b";
                    }
                    DrugstoreSortFilterDialog.defaultTitle = currentDefault;
                    new DrugstoreSortFilterDialog(fragment).show(fragment.getParentFragmentManager(), "Change Drugstore Filter");
                }
                break;
            default:
                if (!fragment.allDrugstores.isEmpty()) {
                    // toggle the delivery filter and apply filters
                    fragment.yandexDeliveryOnly = !fragment.yandexDeliveryOnly;
                    fragment.updateYandexButton(fragment.yandexDeliveryOnly);
                    fragment.applyFilters();
                }
                break;
        }
    }
}
