package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

/** The cart tab: the cart checked by /v2/cart/populate, and promocodes. */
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
        unnamed.MainHost.tap(activity.findViewById(R.id.navigation_cart));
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
        // The total stands on the row of its word.
        android.widget.TextView word = cart.requireView().findViewById(R.id.cart_booking_text_6);
        unnamed.MainHost.texts(cart.requireView());
        assertTrue(word.getText() + " at " + word.getTop(), "Итого".contentEquals(word.getText()) && word.getTop() == cart.binding.roomsText.getTop());
    }

    @Test
    public void aCartThatNoPharmacySellsIsEmptiedAndShownOnce() throws Exception {
        // Pharmacy 999 sells nothing: the server's answer has no positions.
        openCart(row(1000, 999, "Аспирин", 45.5, "false"));
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.answered() && db.getOrders().isEmpty());
        await(() -> false);
        // The local cart is emptied, and one fresh cart takes the old one's place: the tab's step and one more, one request.
        assertTrue(db.getOrders().isEmpty());
        assertEquals("CartFragment", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, StubServer.shared().log.stream().filter(r -> r.startsWith("POST /v2/cart/populate")).count());
    }

    @Test
    public void plusOverThePharmacyLimitLeavesNoRowAtZero() throws Exception {
        // Two products of one pack each at ул. Ленина, 1 (100).
        openCart(new ProductListing(1000, 100, "Аспирин", "Bayer", "ул. Ленина, 1", 45.5, 5, 1, null, null,
                        "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null),
                new ProductListing(1001, 100, "Ибупрофен", "Bayer", "ул. Ленина, 1", 120.0, 5, 1, null, null,
                        "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.answered() && cartRows(screen().requireView()).size() == 2);
        // The pharmacy's limit is below what the cart already holds there: a plus is refused, not cut to 0.
        app.helpers.SessionManager.getLimits().count = 1;
        unnamed.MainHost.tap(cartRows(screen().requireView()).get(0).plusButton);
        unnamed.MainHost.settle(unnamed.MainHost::answered);
        for (ProductListing r : new CartDatabase(RuntimeEnvironment.getApplication()).getOrders()) assertEquals(1, r.count);
    }

    @Test
    public void unknownPromocodeIsRefusedAndAKnownOneApplied() throws Exception {
        CartFragment4 cart = openCart();
        await(() -> "91".equals(cart.binding.roomsText.getText().toString()));
        cart.binding.searchInput.setText("NOSUCHCODE");
        // The button by the field, by its word.
        unnamed.MainHost.click(cart.binding.contentLayout, "Активировать");
        // The refusal reprices the cart too: its answer is in before the next code is sent.
        await(() -> "Промокод не найден или уже использован".equals(cart.binding.extraTwoText.getText().toString())
                && unnamed.MainHost.answered());
        assertEquals("Промокод не найден или уже использован", cart.binding.extraTwoText.getText().toString());
        assertNotEquals("Отменить", cart.binding.titleText.getText().toString());
        // The refusal shows below the field.
        assertTrue(cart.binding.extraTwoText.isShown() && cart.binding.extraTwoText.getTop() >= cart.binding.headerCard.getBottom());

        cart.binding.searchInput.setText("WELCOME10");
        unnamed.MainHost.click(cart.binding.contentLayout, "Активировать");
        await(() -> "Отменить".equals(cart.binding.titleText.getText().toString()) && unnamed.MainHost.answered());
        assertEquals("Отменить", cart.binding.titleText.getText().toString());
        // The cart is repriced with the code: 10 % off 2 × 45.5.
        await(() -> "81.90".equals(cart.binding.roomsText.getText().toString()));
        assertEquals("81.90", cart.binding.roomsText.getText().toString());
        // "Отменить" drops the code: the cart is repriced without it.
        unnamed.MainHost.click(cart.binding.contentLayout, "Отменить");
        await(() -> "91".equals(cart.binding.roomsText.getText().toString()) && unnamed.MainHost.answered());
        assertEquals("91", cart.binding.roomsText.getText().toString());
        // The refusal's red text has gone after the cart's delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(cart.getDialogDelayMs()));
        assertEquals(View.INVISIBLE, cart.binding.extraTwoText.getVisibility());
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
        // Once both pharmacies' rows are bound (laid out on a tall screen), the rebuilt cart asks for its prices
        // again and offers the present at pharmacy 100.
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.texts(screen().requireView()).contains("Выбрать подарок")
                && StubServer.shared().log.stream().filter(r -> r.startsWith("POST /v2/cart/populate")).count() == 2
                && unnamed.MainHost.answered());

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
        unnamed.MainHost.tap(dialog.requireView().findViewById(R.id.present_row_button));
        // Paracetamol joins the cart at pharmacy 100 as its present, and the rebuilt cart prices it at the gift's 1 ₽.
        await(() -> StubServer.shared().log.stream().filter(r -> r.startsWith("POST /v2/cart/populate")).count() == 2
                && screen() instanceof CartFragment4 && unnamed.MainHost.answered()
                && unnamed.MainHost.texts(screen().requireView()).contains("Парацетамол"));
        assertEquals(2, db.getOrders().size());
        ProductListing present = db.getOrders().get(1);
        assertEquals(1000, present.id);
        assertEquals(100, present.quantity);
        assertEquals("true", present.gift);
        assertTrue(unnamed.MainHost.describe(activity), unnamed.MainHost.texts(screen().requireView()).contains("Парацетамол"));
    }

    @Test
    public void eachOfTwoProductsAddedFromTheirCardsAtOnePharmacyTakesItsPlus() throws Exception {
        addFromCard("1000");
        addFromCard("1001");
        // Ibuprofen has a present on offer there: the gift dialog's button adds it without one.
        unnamed.MainHost.tap(((app.cart.dialog.AddToCartDialog) activity.getSupportFragmentManager().findFragmentByTag("Choose Gift")).binding.secondCard);
        unnamed.MainHost.settle(unnamed.MainHost::answered);
        unnamed.MainHost.tap(activity.findViewById(R.id.navigation_cart));
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.answered() && cartRows(screen().requireView()).size() == 2);
        // Each row is a product of its own, not a kit's: its plus shows and raises its count.
        for (int i = 0; i < 2; i++) {
            app.cart.CartItemHolder row = cartRows(screen().requireView()).get(i);
            assertEquals(View.VISIBLE, row.plusButton.getVisibility());
            unnamed.MainHost.tap(row.plusButton);
            unnamed.MainHost.settle(unnamed.MainHost::answered);
        }
        db = new CartDatabase(RuntimeEnvironment.getApplication());
        assertEquals(4, db.getOrders().get(0).count + db.getOrders().get(1).count);

        // The first row lowered to ×1 and removed ("Да"): the row that takes its place lowers its own ×2.
        for (int i = 0; i < 2; i++) {
            unnamed.MainHost.tap(cartRows(screen().requireView()).get(0).deleteButton);
            unnamed.MainHost.settle(unnamed.MainHost::answered);
        }
        unnamed.MainHost.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.answered() && cartRows(screen().requireView()).size() == 1);
        org.robolectric.shadows.ShadowAlertDialog.reset();
        unnamed.MainHost.tap(cartRows(screen().requireView()).get(0).deleteButton);
        unnamed.MainHost.settle(unnamed.MainHost::answered);
        assertEquals(null, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, new CartDatabase(RuntimeEnvironment.getApplication()).getOrders().get(0).count);
    }

    @Test
    public void eachOfThreeProductsShowsItsRowAcrossTheCart() throws Exception {
        openCart(row(1000, 100, "Аспирин", 45.5, "false"), row(1001, 100, "Ибупрофен", 120.0, "false"),
                row(1000, 101, "Аспирин", 47.0, "false"));
        await(() -> screen() instanceof CartFragment4 && unnamed.MainHost.answered() && cartRows(screen().requireView()).size() == 3);
        // The list of pharmacies is as wide as the cart, and each product's row spans most of that list.
        View list = ((CartFragment4) screen()).binding.secondaryList;
        assertEquals(unnamed.MainHost.describe(activity), 3, cartRows(screen().requireView()).size());
        assertEquals(((View) list.getParent()).getWidth(), list.getWidth());
        for (app.cart.CartItemHolder row : cartRows(screen().requireView())) {
            assertTrue(row.itemView.getWidth() > list.getWidth() / 2);
            // The name above the sums; under them minus, count and plus side by side.
            int[] name = new int[2], sum = new int[2], minus = new int[2], count = new int[2], plus = new int[2];
            row.titleView.getLocationInWindow(name);
            row.subtotalView.getLocationInWindow(sum);
            row.deleteButton.getLocationInWindow(minus);
            row.quantityInput.getLocationInWindow(count);
            row.plusButton.getLocationInWindow(plus);
            assertTrue(name[1] + " " + sum[1] + " " + minus[1] + " " + plus[1], name[1] < sum[1] && sum[1] < minus[1] && minus[1] == plus[1]
                    && minus[0] + row.deleteButton.getWidth() <= count[0] && count[0] + row.quantityInput.getWidth() <= plus[0]);
        }
        // Once the present check has offered Ибупрофен's present at ул. Ленина, 1, "Товары" is still the sum of all rows.
        await(() -> unnamed.MainHost.texts(screen().requireView()).contains("Выбрать подарок") && unnamed.MainHost.answered());
        double rows = 0;
        for (app.cart.CartItemHolder row : cartRows(screen().requireView())) rows += app.helpers.AppUtilsKt.parsePrice(row.subtotalView.getText().toString());
        assertEquals(unnamed.MainHost.describe(activity), 425.0, rows, 0.001);
        assertEquals(rows, app.helpers.AppUtilsKt.parsePrice(((CartFragment4) screen()).binding.minPriceText.getText().toString()), 0.001);
    }

    /** Opens the product's card from a shop link and puts it in the cart from the pharmacy on ул. Ленина, 1 (100). */
    private void addFromCard(String productId) {
        activity = unnamed.MainHost.start(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://shop.example/product/" + productId)));
        unnamed.MainHost.settle(() -> screen() instanceof unnamed.ProductFragment && ((unnamed.ProductFragment) screen()).binding.cartButton.hasOnClickListeners());
        unnamed.MainHost.tap(((unnamed.ProductFragment) screen()).binding.cartButton);
        unnamed.MainHost.settle(() -> unnamed.MainHost.answered() && unnamed.MainHost.texts(screen().requireView()).contains("ул. Ленина, 1"));
        unnamed.MainHost.tap(unnamed.ChooseDrugstoreFragmentTest.rowOf(screen().requireView(), "ул. Ленина, 1").findViewById(R.id.cart_button));
        unnamed.MainHost.settle(unnamed.MainHost::answered);
    }

    /** The cart's product rows on screen, top to bottom. */
    private static java.util.List<app.cart.CartItemHolder> cartRows(View view) {
        unnamed.MainHost.texts(view);
        java.util.List<app.cart.CartItemHolder> rows = new java.util.ArrayList<>();
        collect(view, rows);
        return rows;
    }

    private static void collect(View view, java.util.List<app.cart.CartItemHolder> rows) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof app.cart.CartItemHolder) rows.add((app.cart.CartItemHolder) list.getChildViewHolder(list.getChildAt(i)));
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), rows);
        }
    }

    private androidx.fragment.app.Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
