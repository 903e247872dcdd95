/*
 * Click listener that closes its ChoosePresentDialogFragment owner by calling dismiss() on the
 * owner's dialog. Type 0 and every other type take branches with identical steps, so the type
 * value never changes what a click does.
 */
package app.cart.dialog;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;


public final class DismissClickListener2 implements View.OnClickListener {
    public final int type;
    public final ChoosePresentDialogFragment fragment;

    public DismissClickListener2(ChoosePresentDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            DialogFragment owner = this.fragment;
            // Both the owner and getDialog() must be non-null when clicked. Otherwise the
            // Intrinsics checks throw NullPointerException.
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
