/*
 * Moves from the product screen to the store picker for rare items. It copies the current
 * ProductFragment.productId into DrugstoreChooseRareFragment's static state, clears that class's
 * request and saved URLs, and replaces the content area with a new StorePickerFragment that Back
 * can undo.
 */
package app.product;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.StorePickerFragment;


import com.obnerix.android.R;

public final class RareModalOpener {

    public final ProductFragment fragment;

    public RareModalOpener(ProductFragment productFragment) {
        this.fragment = productFragment;
    }

    public void openRareFragment() {
        int i = StorePickerFragment.NO_VALUE;
        new ProductFragment();
        String str = DrugstoreChooseRareFragment.productId;
        String str2 = ProductFragment.productId;
        // These static fields are set before the transaction is committed, so the picker can read
        // the current product and blank URLs.
        DrugstoreChooseRareFragment.productId = str2;
        DrugstoreChooseRareFragment.requestUrl = "";
        DrugstoreChooseRareFragment.savedUrl = "";
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        // The same text serves as both the fragment tag and the back-stack name.
        fragmentTransaction.replace(R.id.content_wrapper, new StorePickerFragment(), "Choose Rare fragment");
        fragmentTransaction.addToBackStack("Choose Rare fragment");
        fragmentTransaction.commit();
    }
}
