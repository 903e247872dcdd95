package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * The booking screen's (CartBookingMainFragment) clicks: action 0 is the delivery tab, 1 the pickup
 * tab, 2 the disabled delivery tab (it shows the screen's hint) and any other value the toolbar's
 * back button.
 */
public final class BookingTabClickListener implements View.OnClickListener {
    public final int action;
    public final CartBookingMainFragment fragment;

    public BookingTabClickListener(CartBookingMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CartBookingMainFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.selectDeliveryTab();
                break;
            case 1:
                fragment.selectPickupTab();
                break;
            case 2:
                Toast.makeText(fragment.requireContext(), fragment.assembleHint, Toast.LENGTH_LONG).show();
                break;
            default:
                try {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("MarketappError", "Back pressed exception " + e);
                }
                break;
        }
    }
}
