/*
 * Click handler for UpdateModalFragment buttons, with type picking the action. Type 1 dismisses
 * the dialog and then opens the app's store page from the hosting activity. Types 0 and any other
 * value only dismiss the dialog.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final UpdateModalFragment dialogFragment;

    public DialogDismissClickListener(UpdateModalFragment dialogFragment, int type) {
        this.type = type;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                // requireDialog throws IllegalStateException if the fragment has no dialog.
                Dialog dialog = this.dialogFragment.requireDialog();
                dialog.dismiss();
            } break;
            case 1: {
                Dialog dialog = this.dialogFragment.requireDialog();
                dialog.dismiss();
                AppUtilsKt.openAppStorePage(this.dialogFragment.requireActivity());
            } break;
            default: {
                Dialog dialog = this.dialogFragment.requireDialog();
                dialog.dismiss();
            } break;
        }

    }
}
