/*
 * Handles clicks for the controls of an ItemListDialog, with the integer action given at
 * construction choosing one of four behaviours in onClick. Actions 0 and 1 only dismiss the
 * dialog. Action 2 dismisses it and opens an InfoPageFragment through the parent fragment manager.
 * Every other value saves items from the static ItemListDialog.items into the dialog's
 * CartDatabase and refreshes the owning CartFragment4. The listener keeps no state of its own; it
 * reads and writes the owner's fields and the statics at click time.
 */
package app.cart.dialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.catalog.CartFragment4;
import app.catalog.InfoPageFragment;
import app.model.ProductListing;
import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.R;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0, 1 and 2 select their own cases, and any other value,
     * negative ones included, falls to the save branch.
     */
    public final int action;
    /**
     * The dialog whose window, binding, database and callback the branches use. If it is null,
     * each branch throws at its checkNotNullParameter call.
     */
    public final ItemListDialog owner;

    public FilterClickListener(ItemListDialog dialog, int type) {
        this.action = type;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 and 1 run exactly the same steps.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Dialog dialog = this.owner.getDialog();
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Dialog dialog2 = this.owner.getDialog();
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
            case 2:
                ItemListDialog dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Dialog dialog3 = dialogFragment.getDialog();
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
                // Set before the fragment is created, so the static value is already in place when
                // the new InfoPageFragment reads it.
                InfoPageFragment.pageId = "recepture";
                // The dialog is dismissed first, then the page replaces content_wrapper through
                // the dialog's parent fragment manager. The back stack entry named "PageFragment"
                // lets Back return to the earlier content.
                FragmentManager childFragmentManager = dialogFragment.getParentFragmentManager();
                FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                beginTransaction.setTransition(4097);
                beginTransaction.replace(R.id.content_wrapper, new InfoPageFragment(), null);
                beginTransaction.addToBackStack("PageFragment");
                beginTransaction.commit();
                return;
            default:
                ItemListDialog dialogFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment2, "this$0");
                // The scan stops one short of the end. With 3 items whose sequence values are 0,
                // 0, 1, only indices 0 and 1 are checked, no match is found and the message view
                // is shown. An empty list gives lastIndex -1 and goes straight to the message as
                // well.
                int lastIndex = ItemListDialog.items.size() - 1;
                int insertIndex = 0;
                int index = 0;
                // Stores the items once one of them has status 1, otherwise shows the message view.
                while (index < lastIndex) {
                    if (((ProductListing) ItemListDialog.items.get(index)).sequence != 1) {
                        index++;
                        continue;
                    }
                    ContentBinding binding = dialogFragment2.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.contentLayout).setVisibility(View.GONE);
                    // Insertion restarts at index 0, not at the match. With sequence values 1, 0,
                    // 0 the match is at index 0, and items 0 and 1 are both inserted.
                    int insertCount = ItemListDialog.items.size() - 1;
                    for (; insertIndex < insertCount; insertIndex++) {
                        ProductListing cartItem = new ProductListing(
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).id,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).quantity,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).title,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).firm,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).address,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).price,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).sales,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).count,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).imageUrl,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).rank,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).saleLabel,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).saleTitle,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).gift,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).label,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).labelColor,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).labelKit,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).labelKitColor,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).stock,
                                ((ProductListing) ItemListDialog.items.get(insertIndex)).sequence,
                                null,
                                33030144);
                        // Read again on every pass. If it is null the exception is thrown
                        // mid-loop, and the items already inserted stay in the database.
                        CartDatabase dbHandler = dialogFragment2.contextHelper;
                        if (dbHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                            throw null;
                        }
                        dbHandler.insert(cartItem);
                    }
                    // Detaching and then attaching thisFragment in two separate commits makes the
                    // fragment manager tear down and rebuild its view. commitAllowingStateLoss
                    // lets both commits run even after state has been saved.
                    CartFragment4 cartFragment2 = dialogFragment2.callback;
                    FragmentManager childFragmentManager2 = cartFragment2.getParentFragmentManager();
                    FragmentTransaction beginTransaction2 = childFragmentManager2.beginTransaction();
                    CartFragment4 thisFragment = cartFragment2.thisFragment;
                    if (thisFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
                        throw null;
                    }
                    beginTransaction2.detach(thisFragment);
                    beginTransaction2.commitAllowingStateLoss();
                    FragmentManager childFragmentManager3 = cartFragment2.getParentFragmentManager();
                    FragmentTransaction beginTransaction3 = childFragmentManager3.beginTransaction();
                    CartFragment4 thisFragment2 = cartFragment2.thisFragment;
                    if (thisFragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
                        throw null;
                    }
                    beginTransaction3.attach(thisFragment2);
                    beginTransaction3.commitAllowingStateLoss();
                    // The dialog closes only on the save path. When no item matches, it stays open
                    // with the message visible.
                    Dialog dialog5 = dialogFragment2.getDialog();
                    Intrinsics.checkNotNull(dialog5);
                    dialog5.dismiss();
                    return;
                }
                ContentBinding binding2 = dialogFragment2.binding;
                Intrinsics.checkNotNull(binding2);
                ((TextView) binding2.contentLayout).setVisibility(View.VISIBLE);
                return;
        }
    }
}
