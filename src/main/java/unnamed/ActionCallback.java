package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.CartFragment4;

import com.obnerix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the transaction of a screen switch that runFragmentTransaction commits; kind names the
 * screen that replaces the current one: 5 and 7 the cart again (after the cart was emptied or its
 * stock changed during booking), 6 the service rules page (its statics set by the caller), 8 the
 * payment status of the order just placed, 9 the processed-order screen, 10 the product opened
 * from a cart title (openProductFragment has set ProductFragment's statics just before), 17 and
 * 18 the main screen after the drugstore was reset or chosen (ChangeDrugstoreDialog).
 */
public final class ActionCallback implements Function1, ValueFunction {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object transaction) {
        FragmentTransaction t = (FragmentTransaction) transaction;
        Fragment screen;
        switch (kind) {
            case 5:
            case 7:
                screen = new CartFragment4();
                break;
            case 6:
                screen = new PageAppFragment();
                break;
            case 8:
                screen = new CartPaymentStatusFragment();
                break;
            case 9:
                screen = new OrderProcessedFragment();
                break;
            case 17:
            case 18:
                screen = new MainFragment();
                break;
            default:
                screen = new ProductFragment();
                break;
        }
        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        t.replace(R.id.content_wrapper, screen, null);
        t.addToBackStack(null);
        return Unit.INSTANCE;
    }
}
