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

    /** A notification that the server keeps for the user with the token, as the notifications' answers list it. */
    public static JsonObject notice(String token, int id, String title, String message, long createdUnix, boolean seen) {
        JsonObject notice = new JsonObject();
        notice.addProperty("userToken", token);
        notice.addProperty("id", id);
        notice.addProperty("title", title);
        notice.addProperty("message", message);
        notice.addProperty("createdUnix", createdUnix);
        notice.addProperty("seen", seen);
        StubServer.shared().state.list("notifications").add(notice);
        return notice;
    }

    @Test
    public void inboxListsNewNotificationsAndMarksThemSeen() {
        JsonObject sent = notice("dGVzdC11c2VyLXRva2Vu", 4101, "Заказ готов к выдаче", "Заберите заказ в аптеке на ул. Ленина, 1", System.currentTimeMillis() / 1000, false);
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
            notice("dGVzdC11c2VyLXRva2Vu", 4111 + i, titles[i], "Аптека на ул. Ленина, 1", created[i], false);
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
        notice("dGVzdC11c2VyLXRva2Vu", 4102, "Акция недели", "Скидки на витамины до воскресенья", System.currentTimeMillis() / 1000 - 3 * 86400, true);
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
        JsonObject group = notice("dGVzdC11c2VyLXRva2Vu", 4103, "Поступление товара", "Парацетамол снова в наличии", System.currentTimeMillis() / 1000, false);
        group.addProperty("grouped", "1");
        group.addProperty("productId", 1000);
        group.addProperty("newParts", "1");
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
