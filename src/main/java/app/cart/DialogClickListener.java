package app.cart;

import android.content.DialogInterface;
import android.os.Bundle;

import app.catalog.ChooseMapFragment;
import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.DrugstoreListFragment;
import app.catalog.ErrorFeedbackFragment;
import app.account.DeferredProductsFragment;
import unnamed.FavoriteProductsFragment;
import app.account.OrderFragment;
import app.account.VirtualCardFragment;
import app.product.ProductFragment;

/**
 * Kind selects which fragment's static field the click reads. The dialog itself is left untouched
 * except for kind 9.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 9 acts on the dialog; the others just read a static field of their fragment.
        switch (kind) {
            case 0:
                // Breaking out of the switch has the same effect as the returns below, because
                // nothing follows it.
                break;
            case 1:
                {
                    String value = ChooseMapFragment.selectedValue;
                    break;
                }
            case 2:
                {
                    String value = DrugstoreChooseRareFragment.selectedValue;
                    return;
                }
            case 3:
                {
                    String value = DrugstoreListFragment.selectedValue;
                    return;
                }
            case 4:
                {
                    String value = ErrorFeedbackFragment.selectedValue;
                    return;
                }
            case 5:
                {
                    String value = VirtualCardFragment.selectedValue;
                    return;
                }
            case 6:
                {
                    Bundle args = DeferredProductsFragment.savedArguments;
                    return;
                }
            case 7:
                {
                    Bundle args = FavoriteProductsFragment.savedArguments;
                    return;
                }
            case 8:
                {
                    String value = OrderFragment.selectedValue;
                    return;
                }
            case 9:
                // cancel, unlike dismiss, also fires the dialog's cancel listener.
                dialog.cancel();
                return;
            // Negative kinds and kinds above 9 all land here.
            default:
                {
                    String value = ProductFragment.selectedValue;
                    return;
                }
        }
    }
}
