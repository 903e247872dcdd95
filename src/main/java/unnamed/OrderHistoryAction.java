package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import app.catalog.PharmacyChooseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a transaction that AppUtils.runFragmentTransaction runs: kind 10 opens the drugstore choice
 * of the start screens once a city is chosen, kind 11 the home screen, kind 13 the order history,
 * kind 17 the product page, kinds 18 and 20 the drugstore chooser for a product
 * (AppUtils.openProductPage: CatalogFragment2, whose back walks its history).
 */
public final class OrderHistoryAction implements Function1, ValueFunction {
    public final int kind;

    public OrderHistoryAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object transaction) {
        // Kinds 8 and 9 are the order details' kit sort keys (OrderHistoryFragment): the product
        // line's kit, then its place in the reply.
        if (kind == 8) {
            return ((OrderItem) transaction).discountKitId;
        }
        if (kind == 9) {
            return ((OrderItem) transaction).position;
        }
        FragmentTransaction t = (FragmentTransaction) transaction;
        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (kind) {
            case 10:
                t.replace(R.id.start_container, new PharmacyChooseFragment(), "DrugStoreMain");
                t.addToBackStack("DrugStoreMain");
                break;
            case 11:
                t.replace(R.id.content_wrapper, new MainFragment(), null);
                t.addToBackStack("MainFragment");
                break;
            case 17:
                t.replace(R.id.content_wrapper, new ProductFragment(), null);
                t.addToBackStack("ProductFragment");
                break;
            case 18:
            case 20:
                t.replace(R.id.content_wrapper, new CatalogFragment2(), null);
                t.addToBackStack("ChooseDrugstoreFragment");
                break;
            default:
                t.replace(R.id.content_wrapper, new HistoryOrdersFragment(), null);
                t.addToBackStack("HistoryOrdersMainFragment");
                break;
        }
        return Unit.INSTANCE;
    }
}
