package unnamed;

import android.view.View;

/**
 * Clicks of the delivery warning dialog: 0 the confirm button (the screen behind the dialog goes on
 * with the dialog's state value), 1 the cancel button and 2 the backdrop, which close it.
 */
public final class WarningDialogClickListener implements View.OnClickListener {
    public final WarningDeliveryDialog dialog;
    public final int kind;

    public WarningDialogClickListener(WarningDeliveryDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0 && dialog.listener != null) {
            dialog.listener.onSubmitRequested(WarningDeliveryDialog.state);
        }
        dialog.dismiss();
    }
}
