package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.StubServer;

/**
 * Signed in, the account's "История заказов" lists the user's orders by year; an order
 * opens its details with its products, and cancelling it (after the confirmation) cancels it on
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryOrdersFragmentTest {

    @Test
    public void orderHistoryOpensAnOrderAndCancelsIt() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonObject order = placedOrder(server);
        JsonObject older = placedOrder(server);
        older.addProperty("created", LocalDate.now().minusYears(1).toString());
        HistoryOrdersFragment.savedRequestUrl = "";
        HistoryOrdersFragment.selectedYear = 0;
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("История заказов"));
        // The account's card of an order from one pharmacy shows that pharmacy's row alone.
        RecyclerView cards = ((AccountFragment) screen(activity)).binding.ordersRecycler;
        MainHost.settle(() -> MainHost.answered() && cards.getChildCount() > 0);
        View card = cards.getChildAt(0);
        assertTrue(card.findViewById(R.id.item_drugstore_one).isShown() && !card.findViewById(R.id.item_drugstore_two).isShown());
        MainHost.click(content, "История заказов");
        String title = "Заказ №" + order.get("id").getAsInt();
        // The orders, then the year chips ("all" and the order's year).
        String year = String.valueOf(LocalDate.now().getYear());
        MainHost.settle(() -> MainHost.texts(content).contains(title) && MainHost.texts(content).contains(year));
        assertTrue(MainHost.describe(activity), screen(activity) instanceof HistoryOrdersFragment);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains(year));
        // The toolbar shows the screen's title beside its back icon, not squeezed into a tall blank band.
        assertTrue(activity.findViewById(R.id.tb_title).getWidth() > 0);
        // The year's chip lists that year's orders only, under the chips.
        String olderTitle = "Заказ №" + older.get("id").getAsInt();
        MainHost.click(content, year);
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains(title) && MainHost.texts(content).contains("Все"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains(title) && !MainHost.texts(content).contains(olderTitle));
        // The chosen chip's white text lies on its tinted background.
        androidx.recyclerview.widget.RecyclerView chips = ((HistoryOrdersFragment) screen(activity)).binding.historyDates;
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (year.contentEquals(((android.widget.TextView) chips.getChildAt(i)).getText())) assertTrue(chips.getChildAt(i).getBackground() != null);
        }

        MainHost.click(content, title);
        MainHost.settle(() -> MainHost.texts(content).contains("Парацетамол"));
        assertTrue(MainHost.describe(activity), screen(activity) instanceof OrderHistoryFragment);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("ул. Ленина, 1"));
        // Each label stands above its value, and the repeat action is drawn as a button.
        assertTrue(activity.findViewById(R.id.order_date_label).getBottom() <= activity.findViewById(R.id.order_date).getTop());
        assertTrue(activity.findViewById(R.id.order_repeat_button).getBackground() != null);

        View cancel = activity.findViewById(R.id.order_history_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        MainHost.tap(cancel);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentByTag("Warning Delivery Dialog") != null);
        WarningDeliveryDialog dialog = (WarningDeliveryDialog) activity.getSupportFragmentManager().findFragmentByTag("Warning Delivery Dialog");
        int sent = server.log.size();
        MainHost.tap((View) dialog.binding.submit);
        MainHost.settle(() -> order.get("status").getAsInt() == 7 && !(screen(activity) instanceof OrderHistoryFragment)
                && MainHost.answered());

        assertEquals(MainHost.describe(activity), 7, order.get("status").getAsInt());
        assertEquals("Заказ отменён", ShadowToast.getTextOfLatestToast());
        // Back on the history, its first page is asked for once and each order is listed once.
        String list = MainHost.texts(content);
        assertEquals(MainHost.describe(activity), 1, server.log.stream().skip(sent).filter(r -> r.startsWith("GET /v2/order/order-history")).count());
        assertTrue(MainHost.describe(activity), list.contains(title) && list.indexOf(title) == list.lastIndexOf(title));
    }

    @Test
    public void orderLinkOpensACancelledOrderWithoutCancel() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonObject order = placedOrder(server);
        order.addProperty("status", 7);
        order.addProperty("statusTitle", "Отменён");
        MainActivity activity = MainHost.start(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://shop.example/order-info/" + order.get("id").getAsInt())));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Парацетамол"));

        assertTrue(MainHost.describe(activity), screen(activity) instanceof OrderHistoryFragment);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Отменён"));
        assertEquals(View.GONE, activity.findViewById(R.id.order_history_cancel).getVisibility());
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    /** An order as checkout leaves it on the server: one line from pharmacy 100, accepted. */
    static JsonObject placedOrder(StubServer server) {
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        if (!user.has("orders")) user.add("orders", new JsonArray());
        int id = 900 + user.getAsJsonArray("orders").size();
        JsonObject line = new JsonObject();
        line.addProperty("productId", "1000");
        line.addProperty("drugstoreId", "100");
        line.addProperty("quantity", "2");
        line.addProperty("price", 120.0);
        line.addProperty("title", "Парацетамол таб. 500 мг №20");
        line.addProperty("firm", "Фармстандарт");
        JsonArray products = new JsonArray();
        products.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("created", LocalDate.now().toString());
        order.addProperty("status", 1);
        order.addProperty("statusTitle", "Принят");
        order.addProperty("drugstoreId", 100);
        order.addProperty("address", "Уфа, ул. Ленина, 1");
        order.addProperty("total", 240.0);
        order.add("products", products);
        order.addProperty("paid", false);
        user.getAsJsonArray("orders").add(order);
        return order;
    }
}
