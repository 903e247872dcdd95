package app.product;

import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.StorePickerFragment;

import V0.S_2;

import com.obnerix.android.R;

public final class RareModalOpener {

    public final ProductFragment fragment;

    public RareModalOpener(ProductFragment productFragment) {
        this.fragment = productFragment;
    }

    /**
     * Static state on DrugstoreChooseRareFragment is overwritten before the picker is created:
     * productId is copied from ProductFragment and both URLs are cleared. The same string is used
     * as the fragment tag and the back-stack name.
     */
    public void openRareFragment() {
        int i = StorePickerFragment.NO_VALUE;
        new ProductFragment();
        String str = DrugstoreChooseRareFragment.productId;
        String str2 = ProductFragment.productId;
        DrugstoreChooseRareFragment.productId = str2;
        DrugstoreChooseRareFragment.requestUrl = "";
        DrugstoreChooseRareFragment.savedUrl = "";
        S_2 fragmentManager = fragment.getFragmentManager();
        V0.a_2 fragmentTransaction = new V0.a_2(fragmentManager);
        fragmentTransaction.f = 4097;
        fragmentTransaction.l(R.id.main_container, new StorePickerFragment(), "Choose Rare fragment");
        fragmentTransaction.c("Choose Rare fragment");
        fragmentTransaction.g(false);
    }
}
