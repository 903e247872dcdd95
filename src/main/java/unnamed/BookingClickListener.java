package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * Clicks of the booking screen (CartBookingFragment); the kind picked at construction decides what
 * a click does: 0 opens the service rules page, 1/2/7/8/9 pick a payment method, 3 and 4 submit the
 * order (the disabled and the enabled look of the submit button), 5 lists the saved delivery
 * addresses and 6 opens the address dialog with no preset address.
 */
public final class BookingClickListener implements View.OnClickListener {
    public final CartBookingFragment fragment;
    public final int kind;

    public BookingClickListener(CartBookingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CartBookingFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                PageAppFragment.pageAppPath = "2";
                PageAppFragment.title = "Правила работы сервиса";
                PageAppFragment.fromAuth = false;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new PageAppFragment(), null);
                transaction.addToBackStack("PageAppFragment");
                transaction.commit();
                return;
            }
            case 1:
                fragment.selectPaymentMethod(2);
                return;
            case 2:
            case 8:
                fragment.selectPaymentMethod(3);
                return;
            case 3:
            case 4:
                fragment.submitOrder();
                return;
            case 5:
                new DeliveryAddressListFragment(fragment).show(fragment.requireActivity().getSupportFragmentManager(), "Delivery addresses dialog");
                return;
            case 6:
                fragment.showAddressDialog(null);
                return;
            case 7:
                fragment.selectPaymentMethod(0);
                return;
            default:
                fragment.selectPaymentMethod(1);
        }
    }
}
