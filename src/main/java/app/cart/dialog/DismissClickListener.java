/*
 * Dismisses a ContactDialogFragment's dialog on click. All branches do the same thing, so the kind
 * has no effect on the outcome.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * ContactDialogFragment creates these with kind 0 for its button and kinds 1 and 2 for its two
 * icons.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactDialogFragment owner;

    public DismissClickListener(ContactDialogFragment contactDialogFragment, int i) {
        this.kind = i;
        this.owner = contactDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactDialogFragment contactDialogFragment;
        switch (this.kind) {
            case 0:
                contactDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(contactDialogFragment, "this$0");
                Dialog dialog = contactDialogFragment.dialog;
                // checkNotNull throws if the fragment no longer holds a dialog when the click
                // arrives.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                contactDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(contactDialogFragment, "this$0");
                Dialog dialog2 = contactDialogFragment.dialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
            default:
                contactDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(contactDialogFragment, "this$0");
                Dialog dialog3 = contactDialogFragment.dialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
                return;
        }
    }
}
