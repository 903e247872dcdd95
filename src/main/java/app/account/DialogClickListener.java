/*
 * Runs one of seven click behaviours chosen by the action index fixed at construction, casting
 * target and payload to the types that branch expects. Action 0 starts a MultiTask for a
 * VirtualCardFragment, and action 1 opens a product from a ProductFragment using the product's
 * gift id. Actions 2 to 5 and the default each do their work and then hide the AlertDialog passed
 * as payload. That work is saving a rating flag, running a stored callback, or swapping in
 * PromoCodesFragment. If the index and the runtime types of target and payload do not match, a
 * ClassCastException is thrown when the click happens.
 */
package app.account;

import androidx.fragment.app.FragmentTransaction;

import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obnerix.android.fragments.product.json.ProductJson;

import app.catalog.MultiCallback;
import app.catalog.MultiTask;
import unnamed.PrefsHelper;
import androidx.fragment.app.FragmentManager;
import app.product.ProductFragment;
import app.product.RareModalOpener;
import app.dispatch2.DispatchHolder;
import app.cart.dialog.ActionCallback;
import app.cart.dialog.DismissCallback;
import app.ui.binding2.ViewBindingHolder;

/**
 * Click handler shared by several screens; the action index decides how target and payload are used.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 5, including negatives, goes to the
     * default branch.
     */
    public final int action;
    /**
     * Its meaning depends on action: a Context for action 2, and for the other actions the
     * fragment or holder object whose state the branch reads.
     */
    public final Object target;
    /**
     * For actions 2 to 5 and the default this must be the AlertDialog to hide; for action 0 it is
     * a UrlBuilder and for action 1 a boxed Integer.
     */
    public final Object payload;

    /**
     * Takes the arguments in the order target, index, payload and checks nothing, so a wrong
     * pairing fails only when the view is clicked.
     */
    public DialogClickListener(Object target, int i, Object payload) {
        this.action = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.action) {
            case 0 -> {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                VirtualCardFragment virtualCardFragment = (VirtualCardFragment) target;
                Intrinsics.checkNotNullParameter(virtualCardFragment, "this$0");
                UrlBuilder builder = (UrlBuilder) payload;
                // The MultiTask is only created while the fragment still has a base activity;
                // otherwise the click does nothing.
                if (virtualCardFragment.getBaseActivity() != null) {
                    new MultiTask(virtualCardFragment.requireBaseActivity(), new ViewBindingHolder(virtualCardFragment, 26, builder));
                }
            }
            case 1 -> {
                String productId = ProductFragment.productId;
                ProductFragment productFragment = (ProductFragment) target;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                // Unboxing a null payload throws NullPointerException; the value is passed to
                // openProduct together with the constant 11 and the parsed gift id.
                int intValue = ((Integer) payload).intValue();
                ProductJson product = productFragment.product;
                // product must have been assigned before the click, otherwise an
                // uninitialized-property exception is raised and the following throw is never
                // reached.
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                    throw null;
                }
                String giftId = product.getGiftId();
                // giftId must be non-null and a decimal integer string; otherwise a
                // NullPointerException or NumberFormatException propagates out of onClick.
                Intrinsics.checkNotNull(giftId);
                productFragment.openProduct(intValue, 11, Integer.parseInt(giftId));
            }
            case 2 -> {
                Context context = (Context) target;
                AlertDialog dialog = (AlertDialog) payload;
                // Stores the string "true" under "Rate", not a boolean; apply writes to disk
                // asynchronously.
                SharedPreferences.Editor edit = PrefsHelper.getPreferences(context).edit();
                edit.putString("Rate", "true");
                edit.apply();
                dialog.hide();
            }
            case 3 -> {
                MultiTask task = (MultiTask) target;
                Intrinsics.checkNotNullParameter(task, "this$0");
                AlertDialog dialog = (AlertDialog) payload;
                ((DismissCallback) task.payload).onAction();
                dialog.hide();
            }
            case 4 -> {
                MultiCallback callback = (MultiCallback) target;
                Intrinsics.checkNotNullParameter(callback, "this$0");
                AlertDialog dialog = (AlertDialog) payload;
                ((ActionCallback) callback.owner).onAction();
                dialog.hide();
            }
            case 5 -> {
                DispatchHolder holder = (DispatchHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                AlertDialog dialog = (AlertDialog) payload;
                // Clears both saved URLs and sets tab index 0 before the new PromoCodesFragment is
                // created.
                PromocodeFragment.savedUrl = "";
                PromocodeHistoryFragment.savedUrl = "";
                PromoCodesFragment.tabIndex = 0;
                // holder.payload must be a FragmentManager, because the transaction is built on
                // it.
                FragmentManager fragmentManager = (FragmentManager) holder.payload;
                // 4097 is the open transition; 2131296663 is the container the fragment replaces
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, new PromoCodesFragment(), null);
                // addToBackStack lets Back restore the fragment being replaced.
                transaction.addToBackStack("FavoriteDrugstoreFragment");
                transaction.commit();
                dialog.hide();
            }
            default -> {
                MultiTask task = (MultiTask) target;
                Intrinsics.checkNotNullParameter(task, "this$0");
                AlertDialog dialog = (AlertDialog) payload;
                // Only this branch also checks the dialog for null before using it.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((RareModalOpener) task.payload).openRareFragment();
                dialog.hide();
            }
        }
    }
}
