/*
 * Click listener that closes its ImagePreviewDialog owner by calling dismiss() on the owner's
 * dialog. The branch for type 0 and the branch for any other type run the same steps, so type does
 * not change the outcome.
 */
package app.cart.dialog;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;


public final class CancelClickListener implements View.OnClickListener {
    public final int type;
    public final ImagePreviewDialog fragment;

    public CancelClickListener(ImagePreviewDialog fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            DialogFragment owner = this.fragment;
            // The owner and its dialog must both be non-null at click time. Otherwise
            // checkNotNullParameter or checkNotNull throws NullPointerException.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Dialog dialog = owner.getDialog();
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
            return;
        }
        DialogFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog dialog = owner.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
