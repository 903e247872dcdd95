/*
 * One click listener serves two cart actions, picked by the type number given at construction.
 * Type 0 opens an info page in the main fragment container and pushes it on the back stack. Any
 * other type opens an item-list dialog over the cart fragment, filled with new listing objects
 * built from every item in the adapter's full item list.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import app.catalog.CartFragment4;
import app.catalog.InfoPageFragment;
import app.cart.dialog.ItemListDialog;
import app.model.ProductListing;
import app.ui.MultiHandler;
import app.logging.ErrorLogger;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class CartClickListener implements View.OnClickListener {
    public final int type;
    public final CartAdapter adapter;

    public CartClickListener(CartAdapter cartAdapter, int i) {
        this.type = i;
        this.adapter = cartAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own branch; every other value falls through to the dialog branch.
        switch (this.type) {
            case 0:
                CartAdapter cartAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                // The page id travels through a static field, not through fragment arguments, so
                // it is set before the page is created and committed.
                InfoPageFragment.pageId = "recepture";
                FragmentManager fragmentManager = cartAdapter.fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.mainFragmentContainer, new InfoPageFragment(), null);
                // Adding the transaction to the back stack lets the back button return to the
                // previous fragment.
                transaction.addToBackStack("PageFragment");
                transaction.commit();
                break;
            default:
                CartAdapter cartAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(cartAdapter2, "this$0");
                MultiHandler multiHandler = cartAdapter2.cartStore;
                multiHandler.getClass();
                ArrayList cartItems = cartAdapter2.allItems;
                Intrinsics.checkNotNullParameter(cartItems, "items");
                // The dialog's host fragment is reached through the cart store's target adapter
                // and that adapter's holder payload; the casts throw ClassCastException if those
                // objects have other types.
                app.notification.NotificationParams fragmentHolder = ((CartAdapter2) multiHandler.target).fragmentHolder;
                fragmentHolder.getClass();
                CartFragment4 fragment = (CartFragment4) fragmentHolder.payload;
                fragment.getClass();
                DialogFragment dialogFragment = new ItemListDialog(fragment);
                // Each item is rebuilt field by field into a new ProductListing, with null and a
                // fixed number as the last two arguments, so the dialog gets a new list of new
                // objects rather than the adapter's list.
                ArrayList arrayList = new ArrayList<>();
                int size = cartItems.size();
                for (int i = 0; i < size; i++) {
                    ProductListing source = (ProductListing) cartItems.get(i);
                    arrayList.add(new ProductListing(source.id, source.quantity, source.title,
                            source.firm, source.address, source.price,
                            source.sales, source.count, source.imageUrl,
                            source.rank, source.saleLabel, source.saleTitle,
                            source.gift, source.label, source.labelColor,
                            source.labelKit, source.labelKitColor, source.stock,
                            source.sequence, null, 33030144));
                }
                // The dialog reads its items from a static field, which is filled here before
                // show() is called.
                ItemListDialog.items = arrayList;
                // The dialog is shown on the activity's fragment manager, not on the adapter's
                // fragment manager.
                dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "Change Recepture");
                break;
        }
    }

}
