package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The account's "Уведомления" entry lists the user's new notifications, which are then reported as seen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    @Test
    public void inboxListsNewNotificationsAndMarksThemSeen() {
        StubServer server = StubServer.shared();
        JsonObject sent = new JsonObject();
        sent.addProperty("userToken", "dGVzdC11c2VyLXRva2Vu");
        sent.addProperty("id", 4101);
        sent.addProperty("title", "Заказ готов к выдаче");
        sent.addProperty("message", "Заберите заказ в аптеке на ул. Ленина, 1");
        sent.addProperty("createdUnix", System.currentTimeMillis() / 1000);
        sent.addProperty("seen", false);
        server.state.list("notifications").add(sent);
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Уведомления"));

        MainHost.click(content, "Уведомления");
        MainHost.settle(() -> MainHost.texts(content).contains("Заказ готов к выдаче"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof NotificationsFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Заберите заказ в аптеке на ул. Ленина, 1"));
        assertTrue(shown, shown.contains("Сегодня"));
        // The actual tab reports what it showed as seen: the notification moves to the archive.
        MainHost.settle(() -> sent.get("seen").getAsBoolean());
        assertTrue(MainHost.describe(activity), sent.get("seen").getAsBoolean());
    }

    /** A notice from the same day of an earlier month stands under its own date, not under today's. */
    @Test
    public void sameDayOfAnEarlierMonthGetsItsOwnDateHeader() {
        StubServer server = StubServer.shared();
        java.util.Calendar earlier = java.util.Calendar.getInstance();
        int day = earlier.get(java.util.Calendar.DAY_OF_MONTH);
        for (int back = 1; back <= 12; back++) {
            earlier = java.util.Calendar.getInstance();
            earlier.add(java.util.Calendar.MONTH, -back);
            if (earlier.get(java.util.Calendar.DAY_OF_MONTH) == day) break;
        }
        long[] created = {System.currentTimeMillis() / 1000, earlier.getTimeInMillis() / 1000};
        String[] titles = {"Заказ готов к выдаче", "Заказ выдан"};
        for (int i = 0; i < 2; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("userToken", "dGVzdC11c2VyLXRva2Vu");
            notice.addProperty("id", 4111 + i);
            notice.addProperty("title", titles[i]);
            notice.addProperty("message", "Аптека на ул. Ленина, 1");
            notice.addProperty("createdUnix", created[i]);
            notice.addProperty("seen", false);
            server.state.list("notifications").add(notice);
        }
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Уведомления"));
        MainHost.click(content, "Уведомления");
        MainHost.settle(() -> MainHost.texts(content).contains("Заказ выдан"));

        String weekday = new java.text.SimpleDateFormat("E", java.util.Locale.forLanguageTag("ru")).format(earlier.getTime());
        String header = Character.toUpperCase(weekday.charAt(0)) + weekday.substring(1) + ", "
                + new java.text.SimpleDateFormat("dd.MM", java.util.Locale.ROOT).format(earlier.getTime());
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Сегодня"));
        assertTrue(shown, shown.contains(header) && shown.indexOf(header) < shown.indexOf("Заказ выдан"));
    }

    @Test
    public void archiveTabListsSeenNotifications() {
        StubServer server = StubServer.shared();
        JsonObject seen = new JsonObject();
        seen.addProperty("userToken", "dGVzdC11c2VyLXRva2Vu");
        seen.addProperty("id", 4102);
        seen.addProperty("title", "Акция недели");
        seen.addProperty("message", "Скидки на витамины до воскресенья");
        seen.addProperty("createdUnix", System.currentTimeMillis() / 1000 - 3 * 86400);
        seen.addProperty("seen", true);
        server.state.list("notifications").add(seen);
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Уведомления"));
        MainHost.click(content, "Уведомления");
        MainHost.settle(() -> server.log.toString().contains("pushType=1") && MainHost.answered());
        assertTrue(MainHost.describe(activity), !MainHost.texts(content).contains("Акция недели"));

        // GET /v2/notification?pushType=0: the seen notifications.
        MainHost.click(content, "Архив");
        MainHost.settle(() -> MainHost.texts(content).contains("Акция недели"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Скидки на витамины до воскресенья"));
    }

    @Test
    public void groupNoticeOpensItsPharmacies() {
        StubServer server = StubServer.shared();
        JsonObject group = new JsonObject();
        group.addProperty("userToken", "dGVzdC11c2VyLXRva2Vu");
        group.addProperty("id", 4103);
        group.addProperty("title", "Поступление товара");
        group.addProperty("message", "Парацетамол снова в наличии");
        group.addProperty("createdUnix", System.currentTimeMillis() / 1000);
        group.addProperty("seen", false);
        group.addProperty("grouped", "1");
        group.addProperty("productId", 1000);
        group.addProperty("newParts", "1");
        server.state.list("notifications").add(group);
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Уведомления"));
        MainHost.click(content, "Уведомления");
        MainHost.settle(() -> MainHost.texts(content).contains("Поступление товара"));

        // The group notice's button opens the group: GET /v2/notification/group, the pharmacies that stock it.
        MainHost.click(content, "Перейти по ссылке");
        MainHost.settle(() -> MainHost.texts(content).contains("Новое поступление товара"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof NotificationsGroupFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Новое поступление товара Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("По адресу Уфа, ул. Ленина, 1"));
    }
}
