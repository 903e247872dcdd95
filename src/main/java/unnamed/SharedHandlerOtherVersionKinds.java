package unnamed;

import app.model.OrderItem;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.obnerix.android.R;

/**
 * Roles of SharedHandler that nothing in this version calls: openOrderHistory (OrderWriter, which
 * nothing calls) names HistoryOrderFragment and its statics fromPush, orderStatus and restoreState of
 * another version of the app; this version opens an order through openHistoryOrder and
 * OrderHistoryFragment. Moved verbatim out of SharedHandler; left out of the build (README).
 */
final class SharedHandlerOtherVersionKinds {

    public void openOrderHistory(OrderItem order) {
        String orderId = String.valueOf(order.id);
        HistoryOrderFragment.orderId = orderId;
        HistoryOrderFragment.fromPush = false;
        HistoryOrderFragment.orderStatus = order.status;
        HistoryOrderFragment.restoreState = false;

        FragmentManager fragmentManager = ((AccountFragment) target).getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new HistoryOrderFragment(), null);
        fragmentTransaction.addToBackStack("HistoryOrderFragment");
        fragmentTransaction.commit();
    }

}
