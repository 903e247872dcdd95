/*
 * Handles clicks for ConfirmDialogFragment. Every kind dismisses the fragment's dialog, and kind 1
 * then also calls confirmAction with the fragment's context.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.view.View;

import app.helpers.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 and any value other than 1 behave the same way; only kind 1 adds the confirm step.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    public DialogClickListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.kind = i;
        this.owner = confirmDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialogFragment confirmDialogFragment;
        switch (this.kind) {
            case 0:
                confirmDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Dialog dialog = confirmDialogFragment.dialog;
                // The dialog must still exist at click time; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                confirmDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Dialog dialog2 = confirmDialogFragment.dialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                // confirmAction runs after the dismiss call; requireContext throws if the fragment
                // is no longer attached by then.
                AppUtilsKt.confirmAction(confirmDialogFragment.requireContext());
                return;
            default:
                confirmDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Dialog dialog3 = confirmDialogFragment.dialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
                return;
        }
    }
}
