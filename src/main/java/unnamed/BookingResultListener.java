package unnamed;

import android.widget.Toast;

import kotlin.Unit;

/**
 * The server's answer to the booking screen's address save (DeliveryAddressRequests
 * .saveDeliveryAddress): kind 0 the saved address (the screen already stored it and repopulated
 * the cart), kind 1 the error message, which is shown while the screen is attached.
 */
public final class BookingResultListener implements ValueFunction {
    public final CartBookingFragment fragment;
    public final int kind;

    public BookingResultListener(CartBookingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 1 && fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
