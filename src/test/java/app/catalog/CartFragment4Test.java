package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.database.CartDatabase;
import app.model.ProductListing;
import server.StubServer;
import unnamed.PrefsHelper;

/** The cart tab: job 22 (the cart checked by /v2/cart/populate) and job 23 (promocodes). */
@RunWith(RobolectricTestRunner.class)
public class CartFragment4Test {

    private CartDatabase db;

    private CartFragment4 openCart() throws Exception {
        StubServer.shared();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        db = new CartDatabase(RuntimeEnvironment.getApplication());
        db.insert(new ProductListing(1000, 100, "Аспирин", "Bayer", "ул. Ленина, 1", 45.5, 5, 2, null, null,
                "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        MainActivity activity = unnamed.MainHost.start();
        ((BottomNavigationView) activity.binding.bottomNavigation).setSelectedItemId(R.id.navigation_cart);
        shadowOf(Looper.getMainLooper()).idle();
        return (CartFragment4) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void cartTabRepricesTheCart() throws Exception {
        CartFragment4 cart = openCart();
        await(() -> "91".equals(cart.binding.roomsText.getText().toString()) && unnamed.MainHost.answered());
        // The server's total for 2 × 45.5 is shown; the row keeps the pharmacy's stock as its maximum.
        assertEquals("91", cart.binding.roomsText.getText().toString());
        assertEquals(12, db.getOrders().get(0).sales);
    }

    @Test
    public void unknownPromocodeIsRefusedAndAKnownOneApplied() throws Exception {
        CartFragment4 cart = openCart();
        await(() -> "91".equals(cart.binding.roomsText.getText().toString()));
        cart.binding.searchInput.setText("NOSUCHCODE");
        cart.binding.titleText.performClick();
        await(() -> cart.binding.extraTwoText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cart.binding.extraTwoText.getVisibility());
        assertNotEquals("Отменить", cart.binding.titleText.getText().toString());

        cart.binding.searchInput.setText("WELCOME10");
        cart.binding.titleText.performClick();
        await(() -> "Отменить".equals(cart.binding.titleText.getText().toString()));
        assertEquals("Отменить", cart.binding.titleText.getText().toString());
    }
}
