package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CartBookingFragmentTest.await;
import static unnamed.CartBookingFragmentTest.screen;


import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * An order on the account tab: its pharmacy's details show the pharmacy's hours and phone. Text is
 * measured as on a device: the order card's height is the code's estimate in dp, which the legacy
 * graphics' 40 px text lines overflow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDrugstoreDetailsTest {

    @Test
    public void orderPharmacyDetailsShowHoursAndPhone() throws Exception {
        MainActivity activity = CartBookingFragmentTest.openBooking();
        MainHost.tap(((CartBookingFragment) screen(activity)).binding.submitButton);
        await(() -> screen(activity) instanceof OrderProcessedFragment);
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        await(() -> screen(activity) instanceof AccountFragment
                && ((AccountFragment) screen(activity)).binding.ordersRecycler.getAdapter() != null
                && ((AccountFragment) screen(activity)).binding.ordersRecycler.getAdapter().getItemCount() > 0);
        RecyclerView orders = ((AccountFragment) screen(activity)).binding.ordersRecycler;
        MainHost.settle(() -> MainHost.answered() && orders.getChildCount() > 0);
        MainHost.tap(orders.getChildAt(0).findViewById(R.id.item_drugstore_one_details));
        await(() -> ShadowDialog.getLatestDialog() != null);

        String shown = PharmacyListFragmentTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Уфа, ул. Ленина, 1") && shown.contains("08:00-22:00") && shown.contains("+73470000001"));
    }
}
