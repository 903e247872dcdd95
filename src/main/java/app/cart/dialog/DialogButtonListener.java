/*
 * Routes clicks on AddToCartDialog buttons by the kind given at construction. Kinds 0 and 1 both
 * call finishAndReset, kind 2 calls addSelectedToCart(false), and any other value calls
 * addSelectedToCart(true).
 */
package app.cart.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * The default branch covers every kind above 2, not just 3, so an unexpected value adds to the
 * cart with true.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final AddToCartDialog owner;

    public DialogButtonListener(AddToCartDialog addToCartDialog, int i) {
        this.kind = i;
        this.owner = addToCartDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddToCartDialog addToCartDialog;
        // The owner is read in each branch and null-checked before use, so a null dialog throws
        // before any action runs.
        switch (this.kind) {
            case 0:
                addToCartDialog = this.owner;
                Intrinsics.checkNotNullParameter(addToCartDialog, "this$0");
                addToCartDialog.finishAndReset();
                return;
            case 1:
                addToCartDialog = this.owner;
                Intrinsics.checkNotNullParameter(addToCartDialog, "this$0");
                addToCartDialog.finishAndReset();
                return;
            case 2:
                addToCartDialog = this.owner;
                Intrinsics.checkNotNullParameter(addToCartDialog, "this$0");
                addToCartDialog.addSelectedToCart(false);
                return;
            default:
                addToCartDialog = this.owner;
                Intrinsics.checkNotNullParameter(addToCartDialog, "this$0");
                addToCartDialog.addSelectedToCart(true);
                return;
        }
    }
}
