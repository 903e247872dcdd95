package app.account;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.MainHost;

/** The account's "Промокоды" entry lists the user's open promocodes. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodesFragmentTest {

    @Test
    public void promocodesEntryListsOpenPromocodes() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Промокоды"));

        MainHost.click(content, "Промокоды");
        MainHost.settle(() -> MainHost.texts(content).contains("WELCOME10"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoCodesFragment);
        String shown = MainHost.texts(content);
        // GET /v2/promocode: the seed's two promocodes with their titles.
        assertTrue(shown, shown.contains("Скидка 10% на первый заказ"));
        assertTrue(shown, shown.contains("VITAMIN5"));
    }

    @Test
    public void promocodeCardOpensItsProducts() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Промокоды"));
        MainHost.click(content, "Промокоды");
        MainHost.settle(() -> MainHost.texts(content).contains("VITAMIN5"));

        MainHost.click(content, "Скидка 5% на витамины");
        MainHost.settle(() -> MainHost.texts(content).contains("Витамин C 500 мг №30"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)
                instanceof app.catalog.PromocodeFragment);
        String shown = MainHost.texts(content);
        // GET /v2/promocode/{id}: the products that the code applies to, under its description.
        assertTrue(shown, shown.contains("Скидка 5% по промокоду"));
        assertTrue(shown, !shown.contains("Парацетамол таб. 500 мг №20"));
        // The list's answer takes the loader away.
        MainHost.settle(MainHost::answered);
        assertTrue(MainHost.describe(activity), !activity.findViewById(R.id.progress_bar).isShown());
    }

    @Test
    public void historyTabListsPromocodesUsedInOrders() {
        StubServer server = StubServer.shared();
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        if (!user.has("orders")) user.add("orders", new JsonArray());
        JsonObject order = new JsonObject();
        order.addProperty("id", 3901);
        order.addProperty("created", "2026-12-01");
        order.addProperty("status", 3);
        order.addProperty("statusTitle", "Выдан");
        order.addProperty("total", 540);
        order.add("products", new JsonArray());
        order.addProperty("promocode", "VITAMIN5");
        user.getAsJsonArray("orders").add(order);
        try {
            MainHost.signIn();
            MainActivity activity = MainHost.start();
            MainHost.tap(activity.findViewById(R.id.navigation_account));
            View content = activity.findViewById(R.id.content_wrapper);
            MainHost.settle(() -> MainHost.texts(content).contains("Промокоды"));
            MainHost.click(content, "Промокоды");
            MainHost.settle(() -> MainHost.texts(content).contains("История"));

            MainHost.click(content, "История");
            MainHost.settle(() -> MainHost.texts(content).contains("Заказ №3901"));
            String shown = MainHost.texts(content);
            // GET /v2/promocode/history-code: the order's code and its discount.
            assertTrue(MainHost.describe(activity), shown.contains("Заказ №3901"));
            assertTrue(shown, shown.contains("VITAMIN5"));
            assertTrue(shown, shown.contains("Скидка 5%"));
        } finally {
            user.getAsJsonArray("orders").remove(order);
        }
    }

    /** The history tab's request fails: the error screen with its retry takes the screen's place. */
    @Test
    public void historyTabThatCannotLoadShowsTheErrorScreen() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Промокоды"));
        MainHost.click(content, "Промокоды");
        MainHost.settle(() -> MainHost.texts(content).contains("История") && MainHost.answered());
        try {
            System.setProperty("obnerix.server", "http://127.0.0.1:1");
            MainHost.click(content, "История");
            MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.catalog.ErrorFragment);
            assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.catalog.ErrorFragment);
        } finally {
            System.setProperty("obnerix.server", StubServer.shared().url());
        }
    }

    @Test
    public void usedUpCodesShowTheEmptyPanel() {
        StubServer server = StubServer.shared();
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        JsonArray usedBefore = user.has("usedPromocodes") ? user.getAsJsonArray("usedPromocodes").deepCopy() : new JsonArray();
        user.add("usedPromocodes", server.seed("promocodes").deepCopy());
        try {
            MainHost.signIn();
            MainActivity activity = MainHost.start();
            MainHost.tap(activity.findViewById(R.id.navigation_account));
            View content = activity.findViewById(R.id.content_wrapper);
            MainHost.settle(() -> MainHost.texts(content).contains("Промокоды"));
            MainHost.click(content, "Промокоды");
            // An empty list: the empty panel shows and the list panel stays hidden.
            MainHost.settle(() -> list(activity) != null && list(activity).binding != null
                    && list(activity).binding.b.getVisibility() == View.VISIBLE);
            assertTrue(MainHost.describe(activity), list(activity).binding.b.getVisibility() == View.VISIBLE);
            assertTrue(list(activity).binding.d.getVisibility() != View.VISIBLE);
        } finally {
            user.add("usedPromocodes", usedBefore);
        }
    }

    private static PromocodeFragment list(MainActivity activity) {
        Object page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        if (!(page instanceof PromoCodesFragment) || ((PromoCodesFragment) page).getView() == null) return null;
        Object tab = ((PromoCodesFragment) page).getChildFragmentManager().findFragmentById(R.id.layout);
        return tab instanceof PromocodeFragment ? (PromocodeFragment) tab : null;
    }
}
