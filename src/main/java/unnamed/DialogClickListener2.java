/*
 * Click listener for the buttons of a DrawFragment dialog, where the action code picks the
 * behaviour. Codes 0 and 1 only dismiss the dialog, and code 2 also sets the shared page id and
 * runs a fragment transaction to open that page. Any other code scans the static
 * DrawFragment.orders list for an order with discountPercent equal to 1. On a match it hides the
 * gift label, saves copies of the orders through the fragment's database handler, rebuilds the
 * cart fragment's view and dismisses the dialog. With no match it shows the label and leaves the
 * dialog open.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;
import app.cart.dialog.ActionCallback;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import app.database.CartDatabase;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Codes outside 0 to 2 all run the default branch.
     */
    public final int action;
    public final DrawFragment fragment;

    public DialogClickListener2(DrawFragment drawFragment, int action) {
        this.action = action;
        this.fragment = drawFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrawFragment drawFragment = this.fragment;
                ArrayList<Order> arrayList = DrawFragment.orders;
                Dialog dialog = drawFragment.dialog;
                dialog.dismiss();
                return;
            case 1:
                DrawFragment drawFragment2 = this.fragment;
                ArrayList<Order> arrayList2 = DrawFragment.orders;
                Dialog dialog2 = drawFragment2.dialog;
                dialog2.dismiss();
                return;
            case 2:
                final DrawFragment drawFragment3 = this.fragment;
                ArrayList<Order> arrayList3 = DrawFragment.orders;
                Dialog dialog3 = drawFragment3.dialog;
                dialog3.dismiss();
                // The shared static page id is set before the transaction that opens the page is
                // started.
                PageFragment.pageId = "recepture";
                FragmentManager parentFragmentManager = drawFragment3.getParentFragmentManager();
                AppUtilsKt.runFragmentTransaction(parentFragmentManager, "Open recepture page", new ActionCallback(25));
                return;
            default:
                DrawFragment drawFragment4 = this.fragment;
                // The bound is size minus one, so the last order is never checked: with 3 orders
                // only indices 0 and 1 are tested, and with 0 or 1 orders the loop does not run
                // and the label is shown.
                int size = DrawFragment.orders.size() - 1;
                int i = 0;
                for (int i2 = 0; i2 < size; i2++) {
                    if (DrawFragment.orders.get(i2).discountPercent == 1) {
                        GiftItemViewBinding giftItemViewBinding = drawFragment4.giftBinding;
                        ((TextView) giftItemViewBinding.labelBlock).setVisibility(8);
                        // The copy loop starts again at index 0, whatever index matched, and also
                        // stops before the last order: with 4 orders it saves indices 0, 1 and 2.
                        int size2 = DrawFragment.orders.size() - 1;
                        while (i < size2) {
                            // Each copy keeps the source order's fields but passes null for the
                            // six positional arguments after discountPercent.
                            Order order = new Order(DrawFragment.orders.get(i).orderId, DrawFragment.orders.get(i).userId, DrawFragment.orders.get(i).customerName, DrawFragment.orders.get(i).deliveryAddress, DrawFragment.orders.get(i).region, DrawFragment.orders.get(i).totalPrice, DrawFragment.orders.get(i).itemCount, DrawFragment.orders.get(i).weight, DrawFragment.orders.get(i).shopName, DrawFragment.orders.get(i).shopId, DrawFragment.orders.get(i).city, DrawFragment.orders.get(i).street, DrawFragment.orders.get(i).house, DrawFragment.orders.get(i).apartment, DrawFragment.orders.get(i).entrance, DrawFragment.orders.get(i).floor, DrawFragment.orders.get(i).intercom, DrawFragment.orders.get(i).quantity, DrawFragment.orders.get(i).discountPercent, null, null, null, null, null, null, DrawFragment.orders.get(i).cancelable, DrawFragment.orders.get(i).refundable, DrawFragment.orders.get(i).currency, DrawFragment.orders.get(i).locale);
                            i++;
                            // dbHandler is checked on each pass; if it was never set, the first
                            // insert attempt throws and no further orders are saved.
                            CartDatabase cartRepository = drawFragment4.dbHandler;
                            if (cartRepository != null) {
                                cartRepository.insert(order);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                                throw null;
                            }
                        }
                        // When cartFragment is null the refresh is skipped, but the dialog is
                        // still dismissed below.
                        CartFragment4 cartFragment = drawFragment4.cartFragment;
                        if (cartFragment != null) {
                            FragmentManager fragmentManager = cartFragment.getParentFragmentManager();
                            // Detaching and then re-attaching the same fragment, in two separate
                            // transactions, makes the FragmentManager destroy its view and create
                            // it again.
                            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                            CartFragment4 cartFragment2 = cartFragment.selfFragment;
                            if (cartFragment2 != null) {
                                backStackRecord.detach(cartFragment2);
                                backStackRecord.h(true, true);
                                FragmentManager fragmentManager2 = cartFragment.getParentFragmentManager();
                                FragmentTransaction backStackRecord2 = fragmentManager2.beginTransaction();
                                CartFragment4 cartFragment3 = cartFragment.selfFragment;
                                if (cartFragment3 != null) {
                                    backStackRecord2.attach(cartFragment3);
                                    backStackRecord2.h(true, true);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
                                throw null;
                            }
                        }
                        // The dialog closes only after a match; the return keeps the outer loop
                        // from scanning the remaining orders.
                        Dialog dialog4 = drawFragment4.dialog;
                        dialog4.dismiss();
                        return;
                    }
                }
                // Reached only when no checked order had discountPercent 1: the label is made
                // visible and the dialog stays open.
                DrawFragment drawFragment5 = this.fragment;
                GiftItemViewBinding giftItemViewBinding2 = drawFragment5.giftBinding;
                ((TextView) giftItemViewBinding2.labelBlock).setVisibility(0);
                return;
        }
    }
}
