package app.cart;

import android.content.DialogInterface;

/** "Ок" button of an information dialog: closes the dialog. kind tells the call sites apart. */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public PositiveButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
