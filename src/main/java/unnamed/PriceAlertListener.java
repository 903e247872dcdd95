package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import app.catalog.DrugstoreListFragment;

/**
 * The answer to the product screen's price-alert question. "Да" opens the choice of pharmacies
 * for the product (DrugstoreListFragment, whose button asks to be told when the price falls); "Нет"
 * leaves the screen as it is.
 */
public final class PriceAlertListener implements ConfirmationCallback {
    public final FragmentManager fragmentManager;
    public final String productId;

    public PriceAlertListener(FragmentManager fragmentManager, String productId) {
        this.fragmentManager = fragmentManager;
        this.productId = productId;
    }

    @Override
    public void onConfirm() {
        DrugstoreListFragment.dfmId = app.product.ProductFragment.productId = productId;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new DrugstoreListFragment(), null);
        transaction.addToBackStack("DrugstoreListFragment");
        transaction.commit();
    }

    @Override
    public void onDecline() {
    }
}
