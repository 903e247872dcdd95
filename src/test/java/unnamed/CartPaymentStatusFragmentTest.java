package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CartBookingFragmentTest.await;
import static unnamed.CartBookingFragmentTest.screen;

import com.obnerix.android.MainActivity;
import com.obnerix.android.dialog.ModalWebViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: an order paid online opens the payment status screen and the payment page. */
@RunWith(RobolectricTestRunner.class)
public class CartPaymentStatusFragmentTest {

    @Test
    public void onlinePaymentShowsStatusAndPaymentPage() throws Exception {
        MainActivity activity = CartBookingFragmentTest.openBooking();
        CartBookingFragment booking = (CartBookingFragment) screen(activity);
        booking.binding.payment3.performClick();
        booking.binding.submitButton.performClick();
        await(() -> screen(activity) instanceof CartPaymentStatusFragment && "Ожидает оплату".equals(CartPaymentStatusFragment.statusText));

        assertTrue(String.valueOf(screen(activity)), screen(activity) instanceof CartPaymentStatusFragment);
        assertTrue(PharmacyListFragmentTest.texts(screen(activity).requireView()).contains("Ожидает оплату"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Web View Dialog"));
        assertTrue(ModalWebViewDialog.defaultUrl.contains("/payment/"));
    }
}
