/*
 * Handles a tap on a pharmacy row by opening the order form. It copies the row item's id and the
 * product id held by DrugstoreChooseRareFragment into static fields of OrderFormFragment. It then
 * swaps a new OrderFormFragment into a container of the adapter's fragment manager and records the
 * step on the back stack. Both branches of onClick do the same work and differ only in the
 * back-stack entry name.
 */
package app.cart;

import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.OrderFormFragment;
import app.model.PharmacyItem;
import androidx.fragment.app.FragmentManager;
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Chooses the back-stack entry name: 0 gives "AccountRegion", and every other value gives
     * "RarePostFragment".
     */
    public final int mode;

    public final PharmacyItem item;

    public final MultiTypeAdapter adapter;

    public ItemClickListener(PharmacyItem pharmacyItem, MultiTypeAdapter multiTypeAdapter, int mode) {
        this.mode = mode;
        this.item = pharmacyItem;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PharmacyItem pharmacyItem = this.item;
                MultiTypeAdapter multiTypeAdapter = this.adapter;
                // The new fragment is created with no arguments, so these two static fields are
                // the only data this listener hands over; they are written before the transaction
                // is built.
                OrderFormFragment.savedEmail = pharmacyItem.id;
                OrderFormFragment.savedName = DrugstoreChooseRareFragment.productId;
                FragmentManager fragmentManager2 = multiTypeAdapter.fragmentManager;
                FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(2131296663, new OrderFormFragment(), null);
                fragmentTransaction.addToBackStack("AccountRegion");
                fragmentTransaction.commit();
                return;
            default:
                PharmacyItem pharmacyItem2 = this.item;
                MultiTypeAdapter multiTypeAdapter2 = this.adapter;
                OrderFormFragment.savedEmail = pharmacyItem2.id;
                OrderFormFragment.savedName = DrugstoreChooseRareFragment.productId;
                FragmentManager fragmentManager22 = multiTypeAdapter2.fragmentManager;
                FragmentTransaction fragmentTransaction2 = fragmentManager22.beginTransaction();
                fragmentTransaction2.setTransition(4097);
                fragmentTransaction2.replace(2131296663, new OrderFormFragment(), null);
                fragmentTransaction2.addToBackStack("RarePostFragment");
                fragmentTransaction2.commit();
                return;
        }
    }
}
