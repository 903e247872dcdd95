/*
 * Routes clicks from several dialog buttons through one OnClickListener class, with each
 * instance's behavior fixed by the kind number given to its constructor.
 */
package app.cart;

import android.content.DialogInterface;
import android.os.Bundle;

import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.DrugstoreListFragment;
import app.catalog.ErrorFeedbackFragment;
import app.account.DeferredProductsFragment;
import unnamed.FavoriteProductsFragment;
import app.account.OrderFragment;
import app.account.VirtualCardFragment;
import app.product.ProductFragment;

/**
 * Kind 9 cancels the dialog; every other kind leaves it untouched (the dialog's own button
 * handling closes it).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Set once in the constructor; any value outside 0 to 9, negatives included, falls to the
     * default branch and does nothing.
     */
    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 9 acts on the dialog.
        switch (kind) {
            // Kinds 0 and 1 break out of the switch and kinds 2 to 8 return early; both paths
            // leave onClick with no effect on the dialog.
            case 0:
                break;
            case 1:
                {
                    break;
                }
            case 2:
                {
                    return;
                }
            case 3:
                {
                    return;
                }
            case 4:
                {
                    return;
                }
            case 5:
                {
                    return;
                }
            case 6:
                {
                    return;
                }
            case 7:
                {
                    return;
                }
            case 8:
                {
                    return;
                }
            case 9:
                // cancel() rather than dismiss(), so the dialog's OnCancelListener, if one is set,
                // also runs before it closes.
                dialog.cancel();
                return;
            default:
                {
                    return;
                }
        }
    }
}
