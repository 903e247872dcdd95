package app.account;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;

/** From the card account: its notifications tab lists the user's new notifications. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsHistoryFragmentTest {

    @Test
    public void cardAccountTabListsNewNotifications() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtY2FyZC1ub3RpZmljYXRpb25zLXRhYg==";
        JsonObject sent = new JsonObject();
        sent.addProperty("userToken", token);
        sent.addProperty("id", 4111);
        sent.addProperty("title", "Заказ собран");
        sent.addProperty("message", "Заказ ждёт вас в аптеке");
        sent.addProperty("createdUnix", System.currentTimeMillis() / 1000);
        sent.addProperty("seen", false);
        server.state.list("notifications").add(sent);
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, token);
        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().bannerLayout);

        // GET /v2/notification?pushType=1: the notice under today's header.
        View content = activity.findViewById(R.id.content_wrapper);
        // The tabs screen in the card account's place, once its list's answer is in (not the card screen still showing).
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof DeliveryTabFragment
                && MainHost.answered() && MainHost.texts(content).contains("Заказ собран"));
        assertTrue(MainHost.texts(content), MainHost.texts(content).contains("Сегодня"));
        // The row reads its title, then its message.
        assertTrue(MainHost.texts(content), MainHost.texts(content).contains("Заказ собран\nЗаказ ждёт вас в аптеке\n"));
        // The tabs are named, above the list.
        assertTrue(MainHost.texts(content), MainHost.texts(content).contains("Актуальные\nАрхив\n"));
    }
}
