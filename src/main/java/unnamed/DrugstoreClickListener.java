package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The main screen's drugstore block (MainFragment; fragment_main's choose_drugstore_modal_call and
 * choose_drugstore_modal_reset, whose text is the saved "drugstore_address"). Mode 1 opens the
 * drugstore chooser (ChangeDrugstoreDialog, layout modal_change_drugstore, which saves the chosen
 * drugstore under "drugstore_id" and "drugstore_address"); mode 2 resets the chosen drugstore and
 * opens the main screen again, as the chooser's own reset button does (DrugstoreDialogClickListener
 * state 2).
 */
public final class DrugstoreClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final int mode;

    public DrugstoreClickListener(MainFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        switch (this.mode) {
            case 1:
                new ChangeDrugstoreDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Drugstore");
                return;
            default:
                // The same four keys as ChangeDrugstoreDialog.saveSelectedDrugstore("", "").
                Context context = fragment.requireContext();
                AppUtils.savePrefString(context, "drugstore_id", "");
                AppUtils.savePrefString(context, "drugstore_address", "");
                AppUtils.savePrefString(context, "selected_drugstore_id", "");
                AppUtils.savePrefString(context, "selected_drugstore_address", "");
                AppUtils.runFragmentTransaction(fragment.getParentFragmentManager(), "Reset drugstore and open main",
                        new ActionCallback(17));
        }
    }
}
