/*
 * Handles a tap on an item in a dialog list. The tapped position and the dialog are passed to the
 * click listener from the dialog parameters, and the dialog is then dismissed unless the
 * parameters ask for it to stay open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogHolder dialog;
    public final DialogParams params;

    public DialogItemClickListener(DialogParams dialogParams, DialogHolder dialogHolder) {
        this.params = dialogParams;
        this.dialog = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DialogParams dialogParams = this.params;
        dialogParams.onClickListener.onClick(this.dialog.alertDialog, i);
        // The listener runs before the dismiss, so it still sees the dialog open.
        if (!dialogParams.keepOpen) {
            this.dialog.alertDialog.dismiss();
        }
    }
}
