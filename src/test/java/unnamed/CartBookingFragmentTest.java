package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.catalog.CartFragment4;
import app.database.CartDatabase;
import app.model.ProductListing;
import server.StubServer;

/** Job 26: from the cart, checkout opens the booking screen; placing the order empties the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartBookingFragmentTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Signs in, puts one product in the cart, opens the cart tab and checks out to the booking screen. */
    static MainActivity openBooking() throws Exception {
        StubServer.shared();
        MainHost.signIn();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        new CartDatabase(RuntimeEnvironment.getApplication()).insert(new ProductListing(1000, 100, "Парацетамол", "Фармстандарт",
                "ул. Ленина, 1", 45.5, 5, 2, null, null, "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        // Installed by no store: the order screen then offers no store review.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), null, null);
        MainActivity activity = MainHost.start();
        ((BottomNavigationView) activity.binding.bottomNavigation).setSelectedItemId(R.id.navigation_cart);
        await(() -> screen(activity) instanceof CartFragment4);
        CartFragment4 cart = (CartFragment4) screen(activity);
        await(() -> "91".equals(cart.binding.roomsText.getText().toString()) && MainHost.answered());
        cart.binding.applyButton.performClick();
        await(() -> screen(activity) instanceof CartBookingFragment && ((CartBookingFragment) screen(activity)).binding != null);
        ((CartBookingFragment) screen(activity)).binding.nameField.setText("Иван");
        return activity;
    }

    @Test
    public void placingTheOrderEmptiesTheCart() throws Exception {
        MainActivity activity = openBooking();
        // The form lists the order's pharmacy and its sum, 2 × 45.50 ₽.
        CartBookingFragment booking = (CartBookingFragment) screen(activity);
        assertEquals("91 ₽", booking.binding.summaryPrice.getText().toString());
        // No discount: its row is hidden, its sum with it.
        assertTrue(!booking.binding.summaryDiscount.isShown());
        assertTrue(MainHost.describe(activity), MainHost.texts(booking.binding.bookingDrugstoresList).contains("ул. Ленина, 1"));
        // Paid at the pharmacy (online payment, which the server offers, is the default): the rows and the button by their words.
        MainHost.click(booking.requireView(), "При получении");
        MainHost.click(booking.requireView(), "Оформить заказ");
        await(() -> screen(activity) instanceof OrderProcessedFragment);

        assertTrue(screen(activity) instanceof OrderProcessedFragment);
        assertTrue(new CartDatabase(RuntimeEnvironment.getApplication()).getOrders().isEmpty());
        // The placed order is listed with its pickup pharmacy's address.
        android.view.View list = (android.view.View) ((OrderProcessedFragment) screen(activity)).binding.list;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(PharmacyListFragmentTest.texts(list).contains("Уфа, ул. Ленина, 1"));
    }

    @Test
    public void repeatingAnOrderPutsItsProductsBackInTheCart() throws Exception {
        StubServer.shared();
        MainHost.signIn();
        int id = HistoryOrdersFragmentTest.placedOrder(StubServer.shared()).get("id").getAsInt();
        MainActivity activity = MainHost.start(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://shop.example/order-info/" + id)));
        MainHost.settle(() -> screen(activity) instanceof OrderHistoryFragment
                && activity.findViewById(R.id.order_repeat_button).getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(R.id.order_repeat_button).performClick();
        // /v2/order/repeat-order: two packs of the order's product at today's price (45.50 ₽).
        await(() -> screen(activity) instanceof CartFragment4 && MainHost.answered()
                && "91".equals(((CartFragment4) screen(activity)).binding.roomsText.getText().toString()));

        java.util.List<ProductListing> cart = new CartDatabase(RuntimeEnvironment.getApplication()).getOrders();
        assertTrue(MainHost.describe(activity), cart.size() == 1 && cart.get(0).id == 1000 && cart.get(0).count == 2);
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
