package app.account;

import android.app.Dialog;
import android.view.View;

/**
 * The button of a modal message dialog (DispatchHolder's pending-dialog constructor): it closes
 * the dialog that payload holds.
 */
public final class ModalClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ModalClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) payload).dismiss();
    }
}
