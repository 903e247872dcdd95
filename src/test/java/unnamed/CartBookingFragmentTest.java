package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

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

/** From the cart, checkout opens the booking screen; placing the order empties the cart. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        await(() -> screen(activity) instanceof CartFragment4);
        CartFragment4 cart = (CartFragment4) screen(activity);
        await(() -> "91".equals(cart.binding.roomsText.getText().toString()) && MainHost.answered());
        MainHost.tap(cart.binding.applyButton);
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
        // Each row shows a mark, the chosen one its own: a tap moves it from online payment to pickup.
        android.graphics.Bitmap chosen = drawn(booking.binding.payment3Icon), unchosen = drawn(booking.binding.payment0Icon);
        assertTrue(!unchosen.sameAs(chosen) && !unchosen.sameAs(android.graphics.Bitmap.createBitmap(unchosen.getWidth(), unchosen.getHeight(), unchosen.getConfig())));
        MainHost.click(booking.requireView(), "При получении");
        assertTrue(drawn(booking.binding.payment0Icon).sameAs(chosen) && drawn(booking.binding.payment3Icon).sameAs(unchosen));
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
        MainHost.tap(activity.findViewById(R.id.order_repeat_button));
        // /v2/order/repeat-order: two packs of the order's product at today's price (45.50 ₽).
        await(() -> screen(activity) instanceof CartFragment4 && MainHost.answered()
                && "91".equals(((CartFragment4) screen(activity)).binding.roomsText.getText().toString()));

        java.util.List<ProductListing> cart = new CartDatabase(RuntimeEnvironment.getApplication()).getOrders();
        assertTrue(MainHost.describe(activity), cart.size() == 1 && cart.get(0).id == 1000 && cart.get(0).count == 2);
    }

    /** A user of its own (signed in), with a card or without, chooses delivery to a street and opens a product found by the toolbar's search. */
    static MainActivity openProductForDelivery(String token, boolean card) {
        com.google.gson.JsonObject user = StubServer.shared().seed("users").get(0).getAsJsonObject().deepCopy();
        if (card) user.add("card", com.google.gson.JsonParser.parseString("{\"identifier\":\"FLEND00000000022222\",\"status\":1}"));
        StubServer.shared().state.users.put(token, user);
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenId", token).commit();
        MainActivity activity = DeliveryAddressTest.chooseStreet();
        ToolbarController toolbar = activity.getFarmBar();
        toolbar.searchView.setIconified(false);
        toolbar.searchView.findViewById(androidx.appcompat.R.id.search_src_text).requestFocus();
        MainHost.settle(() -> screen(activity) instanceof SearchTipsFragment);
        toolbar.searchView.setQuery("Парацетамол", true);
        MainHost.settle(() -> screen(activity) instanceof SearchSubCatalogFragment && MainHost.answered()
                && MainHost.texts(screen(activity).requireView()).contains("Парацетамол таб. 500 мг №20"));
        androidx.recyclerview.widget.RecyclerView results = (androidx.recyclerview.widget.RecyclerView) ((SearchSubCatalogFragment) screen(activity)).binding.recyclerView;
        for (int i = 0; i < results.getChildCount(); i++) {
            Object row = results.getChildViewHolder(results.getChildAt(i));
            if (row instanceof ProductViewHolder2) {
                MainHost.tap(((ProductViewHolder2) row).clickArea);
                break;
            }
        }
        MainHost.settle(() -> screen(activity) instanceof ProductFragment && MainHost.answered());
        return activity;
    }

    /** Without a card, the product card's delivery warning lays the account over the card (whole, in the card's place); back returns to the card. */
    @Test
    public void deliveryWarningOpensTheAccountOverTheProductCard() {
        MainActivity activity = openProductForDelivery("YWNjdDEtd2FybmluZw==", false);
        ProductFragment card = (ProductFragment) screen(activity);
        MainHost.settle(() -> card.getChildFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment && MainHost.answered());
        Fragment account = card.getChildFragmentManager().findFragmentById(R.id.content_wrapper);
        assertTrue(MainHost.describe(activity), account instanceof AccountFragment);
        assertEquals("Для доставки привяжите карту лояльности", org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        MainHost.texts(activity.getWindow().getDecorView());
        assertTrue(account.requireView().isShown() && account.requireView().getHeight() == card.requireView().getHeight());

        activity.getOnBackPressedDispatcher().onBackPressed();
        MainHost.settle(MainHost::answered);
        assertTrue(MainHost.describe(activity), screen(activity) == card && card.getChildFragmentManager().findFragmentById(R.id.content_wrapper) == null);
    }

    /**
     * With a card, the product taken for delivery to the chosen street is ordered with the courier's card payment; the notice's
     * link lays the account over the placed order, and the order opened from it keeps the name that it was placed with.
     */
    @Test
    public void deliveryOrderIsPlacedToTheChosenStreet() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), null, null);
        MainActivity activity = openProductForDelivery("YWNjdDEtZGVsaXZlcnk=", true);
        MainHost.click(screen(activity).requireView(), "В корзину");
        MainHost.settle(MainHost::answered);
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        MainHost.settle(() -> screen(activity) instanceof CartFragment4 && MainHost.answered());
        MainHost.tap(((CartFragment4) screen(activity)).binding.applyButton);
        MainHost.settle(() -> screen(activity) instanceof CartBookingFragment && MainHost.answered());
        CartBookingFragment booking = (CartBookingFragment) screen(activity);
        booking.binding.nameField.setText("Эльвира");
        MainHost.click(booking.requireView(), "Картой курьеру");
        MainHost.click(booking.requireView(), "Оформить заказ");
        MainHost.settle(() -> screen(activity) instanceof OrderProcessedFragment && MainHost.answered());

        OrderProcessedFragment placed = (OrderProcessedFragment) screen(activity);
        String order = "Заказ №" + StubServer.shared().state.users.get("YWNjdDEtZGVsaXZlcnk=").getAsJsonArray("orders").get(0).getAsJsonObject().get("id");
        String shown = MainHost.texts(placed.requireView());
        // Delivered to the chosen street (the pharmacy stands on the same street, at its house 1).
        assertTrue(shown, shown.contains("Доставка") && shown.contains("\nУфа, ул. Ленина\n") && shown.contains("Картой курьеру"));
        android.widget.TextView notice = (android.widget.TextView) placed.binding.warningText;
        MainHost.tapLink(notice);
        MainHost.settle(() -> placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment && MainHost.answered()
                && MainHost.texts(placed.requireView()).contains(order));
        MainHost.click(placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper).requireView(), order);
        MainHost.settle(() -> placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper) instanceof OrderHistoryFragment && MainHost.answered());
        assertEquals(MainHost.describe(activity), "Эльвира",
                ((OrderHistoryFragment) placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding().orderName.getText().toString());

        // Back returns to the account, then to the placed order.
        activity.getOnBackPressedDispatcher().onBackPressed();
        MainHost.settle(() -> placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), screen(activity) == placed
                && placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        MainHost.settle(MainHost::answered);
        assertTrue(MainHost.describe(activity), screen(activity) == placed && placed.getChildFragmentManager().findFragmentById(R.id.content_wrapper) == null);
        // The placed order's own title and the cart's tab come back with it.
        assertEquals("|Заказ оформлен", MainFragmentTest.titles(activity));
        assertEquals(R.id.navigation_cart, activity.getBinding().bottomNavigation.getSelectedItemId());
    }

    /** The view as drawn where it stands on the form. */
    static android.graphics.Bitmap drawn(android.view.View view) {
        MainHost.texts(view.getRootView());
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
