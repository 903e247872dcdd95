package app.account;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.catalog.FeedbackFragment;
import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;

/**
 * The card account's purchase history opens an order. One that was picked up is
 * rated from its pharmacy's rating link (the stars go for that order and pharmacy, and the order
 * shows them); an accepted one is cancelled from its button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderFragmentTest {

    /** An order of pharmacy 100 kept on the server in the given status, opened from the card account's purchase history. */
    private static MainActivity openOrder(StubServer server, String token, int id, int status) {
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, token);
        JsonObject line = new JsonObject();
        line.addProperty("productId", "1000");
        line.addProperty("quantity", "2");
        line.addProperty("price", 120.0);
        line.addProperty("title", "Парацетамол таб. 500 мг №20");
        line.addProperty("firm", "Фармстандарт");
        JsonArray products = new JsonArray();
        products.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("created", LocalDate.now().toString());
        order.addProperty("status", status);
        order.addProperty("statusTitle", status == 6 ? "Выкуплен" : "Принят");
        order.addProperty("drugstoreId", 100);
        order.addProperty("address", "Уфа, ул. Ленина, 1");
        order.addProperty("total", 240.0);
        order.add("products", products);
        order.addProperty("paid", status == 6);
        JsonArray orders = new JsonArray();
        orders.add(order);
        server.state.users.get(token).add("orders", orders);

        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().bannerSectionLayout);
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof PurchasesHistoryFragment
                && MainHost.texts(AccountFragmentTest.screen(activity).getView()).contains("Заказ № " + id));
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Заказ № " + id);
        String shown = status == 6 ? "Выкуплен" : "Принят";
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof OrderFragment
                && MainHost.texts(AccountFragmentTest.screen(activity).getView()).contains(shown));
        return activity;
    }

    @Test
    public void pickedUpOrderIsRatedFromItsScreen() {
        StubServer server = StubServer.shared();
        MainActivity activity = openOrder(server, "YWNjdDEtb3JkZXItcmF0aW5n", 812, 6);

        int before = server.state.list("feedback").size();
        MainHost.tap(AccountFragmentTest.screen(activity).getView().findViewById(R.id.order_item_order_description_text_view));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof FeedbackFragment);
        FeedbackFragment form = (FeedbackFragment) AccountFragmentTest.screen(activity);
        MainHost.tap((View) form.fragmentBinding.sixth);
        ((EditText) form.fragmentBinding.first).setText("Заказ собрали быстро");
        MainHost.tap((View) form.fragmentBinding.second);

        // Sent for this order and its pharmacy; the order comes back with the stars shown.
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof OrderFragment
                && MainHost.texts(AccountFragmentTest.screen(activity).getView()).contains("Вы оценили работу этой аптеки на 4 из 5"));
        JsonObject sent = server.state.list("feedback").get(before).getAsJsonObject();
        assertEquals("812", sent.get("order_id").getAsString());
        assertEquals("100", sent.get("drugstore_id").getAsString());
        assertEquals(4, sent.get("rating").getAsInt());
    }

    @Test
    public void acceptedOrderIsCancelledFromItsScreen() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtb3JkZXItY2FuY2Vs";
        MainActivity activity = openOrder(server, token, 813, 1);

        MainHost.tap(AccountFragmentTest.screen(activity).getView().findViewById(R.id.order_button));
        MainHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof PurchasesHistoryFragment
                && ShadowToast.showedToast("Ваш заказ 813 успешно отменен"));
        assertEquals(7, server.state.users.get(token).getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
