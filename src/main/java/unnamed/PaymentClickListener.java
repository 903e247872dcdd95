/*
 * Handles a click on an order row in two ways chosen by type. With type 0 it records the order's
 * payment URL and id in CartPaymentStatusFragment statics, then swaps a new
 * CartPaymentStatusFragment into the content area on the back stack. With any other type it asks
 * the adapter's extra, cast to ResultHandler, to show the order in history.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.obnerix.android.R;

public final class PaymentClickListener implements View.OnClickListener {
    public final int type;

    public PaymentClickListener(final MultiTypeAdapter host, final OrderItem2 item, final int type) {
        this.type = type;
        this.host = host;
        this.item = item;
    }

    public final MultiTypeAdapter host;
    public final OrderItem2 item;

    @Override
    public final void onClick(final View view) {
        switch(this.type) {
            default: {
                final OrderItem2 item = this.item;
                final MultiTypeAdapter host = this.host;
                ((ResultHandler)host.extra).showHistoryOrder(item);
                return;
            }
            case 0: {
                final ResultHandler handler = (ResultHandler)this.host.extra;
                // The statics are written before the transaction, so they already hold this
                // order's values when the new fragment is created.
                CartPaymentStatusFragment.lastOrderNumber = this.item.paymentUrl;
                final String valueOf = String.valueOf(this.item.id);
                valueOf.getClass();
                CartPaymentStatusFragment.orderId = valueOf;
                // The handler's target must be a HistoryOrdersFragment, or the cast throws
                // ClassCastException.
                final HistoryOrdersFragment baseActivity = (HistoryOrdersFragment)handler.target;
                final FragmentManager fragmentManager = baseActivity.getFragmentManager();
                final FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard opening
                // animation.
                beginTransaction.setTransition(4097);
                beginTransaction.replace(R.id.content_wrapper, new CartPaymentStatusFragment(), null);
                // Adding to the back stack lets the back button return to the order list.
                beginTransaction.addToBackStack("CartPaymentStatusFragment");
                beginTransaction.commit();
            }
        }
    }
}
