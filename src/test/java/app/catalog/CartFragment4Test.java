package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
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
    private MainActivity activity;

    private CartFragment4 openCart() throws Exception {
        return openCart(row(1000, 100, "Аспирин", 45.5, "false"));
    }

    /** A cart row: product, pharmacy, title, price, whether it is a present; two packs. */
    private static ProductListing row(int product, int pharmacy, String title, double price, String present) {
        return new ProductListing(product, pharmacy, title, "Bayer", "ул. Ленина, 1", price, 5, 2, null, null,
                "", "", present, "", "", "", "", 0, 1, null, null, null, null, null, null);
    }

    private CartFragment4 openCart(ProductListing... rows) throws Exception {
        StubServer.shared();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        db = new CartDatabase(RuntimeEnvironment.getApplication());
        for (ProductListing row : rows) db.insert(row);
        activity = unnamed.MainHost.start();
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

    @Test
    public void cartOffersTheGroupSaleAndPopularProductsItLacks() throws Exception {
        CartFragment4 cart = openCart();
        await(() -> cart.binding.filterRow.getVisibility() == View.VISIBLE
                && cart.binding.locationRow.getVisibility() == View.VISIBLE && unnamed.MainHost.answered());
        // /v2/group-sale and get-popular-by-dfm leave out the cart's own product (1000, Парацетамол on the server).
        String groupSale = unnamed.MainHost.texts(cart.binding.primaryList);
        String popular = unnamed.MainHost.texts(cart.binding.tertiaryList);
        assertTrue(groupSale, groupSale.contains("Ибупрофен") && !groupSale.contains("Парацетамол"));
        assertTrue(popular, popular.contains("Ибупрофен") && !popular.contains("Парацетамол"));
    }

    @Test
    public void presentVerificationDropsAPresentWithoutItsPurchaseAndRebuildsTheCart() throws Exception {
        // Ibuprofen at pharmacy 100 earns a present there; the present at pharmacy 101 has no such purchase.
        openCart(row(1001, 100, "Ибупрофен", 120.0, "false"), row(1000, 101, "Парацетамол", 1.0, "true"));
        // The rebuilt cart asks for its prices again and offers the present at pharmacy 100.
        await(() -> new java.util.ArrayList<>(StubServer.shared().log).stream().filter(r -> r.startsWith("POST /v2/cart/populate")).count() == 2
                && screen() instanceof CartFragment4 && unnamed.MainHost.answered()
                && unnamed.MainHost.texts(screen().requireView()).contains("Выбрать подарок"));

        assertEquals(1, db.getOrders().size());
        assertEquals(1001, db.getOrders().get(0).id);
        assertTrue(unnamed.MainHost.describe(activity), unnamed.MainHost.texts(screen().requireView()).contains("Выбрать подарок"));
    }

    @Test
    public void aPresentChosenInTheDialogLandsInTheCartAndIsRepriced() throws Exception {
        openCart(row(1001, 100, "Ибупрофен", 120.0, "false"));
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.answered()
                && unnamed.MainHost.texts(screen().requireView()).contains("Выбрать подарок"));
        unnamed.MainHost.click(screen().requireView(), "Выбрать подарок");
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("Choose Present");
        dialog.requireView().findViewById(R.id.present_row_button).performClick();
        // Paracetamol joins the cart at pharmacy 100 as its present, and the rebuilt cart prices it at the gift's 1 ₽.
        await(() -> new java.util.ArrayList<>(StubServer.shared().log).stream().filter(r -> r.startsWith("POST /v2/cart/populate")).count() == 2
                && screen() instanceof CartFragment4 && unnamed.MainHost.answered()
                && unnamed.MainHost.texts(screen().requireView()).contains("Парацетамол"));
        assertEquals(2, db.getOrders().size());
        ProductListing present = db.getOrders().get(1);
        assertEquals(1000, present.id);
        assertEquals(100, present.quantity);
        assertEquals("true", present.gift);
        assertTrue(unnamed.MainHost.describe(activity), unnamed.MainHost.texts(screen().requireView()).contains("Парацетамол"));
    }

    private androidx.fragment.app.Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
