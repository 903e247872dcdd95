package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.BannerHolder2;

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
        unnamed.NotificationsFragmentTest.notice(token, 4111, "Заказ собран", "Заказ ждёт вас в аптеке", System.currentTimeMillis() / 1000, false);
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

    /** A grouped notice's row that last showed a read notice shows an unread one as a new row does. */
    @Test
    public void groupedRowOfAReadNoticeShowsAnUnreadOneAsUnread() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtY2FyZC1ub3RpZmljYXRpb25zLXRhYg==";
        JsonObject sent = unnamed.NotificationsFragmentTest.notice(token, 4112, "Поступление товара", "Парацетамол снова в наличии", System.currentTimeMillis() / 1000, false);
        sent.addProperty("grouped", "1");
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, token);
        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().bannerLayout);
        View content = activity.findViewById(R.id.content_wrapper);
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof DeliveryTabFragment
                && MainHost.answered() && MainHost.texts(content).contains("Парацетамол снова в наличии"));
        // The actual tab's list, its notice unread; the tab reports it seen, so the archive lists it read.
        RecyclerView.Adapter actual = ((RecyclerView) activity.findViewById(R.id.recyclerViewNotifications)).getAdapter();
        MainHost.click(content, "Архив");
        AccountFragmentTest.await(activity, () -> MainHost.answered() && MainHost.texts(content).contains("Парацетамол снова в наличии"));
        BannerHolder2 row = (BannerHolder2) ((RecyclerView) activity.findViewById(R.id.recyclerViewNotifications)).findViewHolderForAdapterPosition(1);
        BannerHolder2 fresh = (BannerHolder2) actual.createViewHolder((RecyclerView) activity.findViewById(R.id.recyclerViewNotifications), 2);
        actual.bindViewHolder(fresh, 1);
        actual.bindViewHolder(row, 1);
        assertEquals(Integer.toHexString(fresh.binding.titleText.getCurrentTextColor()), fresh.binding.titleText.getCurrentTextColor(), row.binding.titleText.getCurrentTextColor());
        assertEquals(fresh.binding.iconImage.getDrawable(), row.binding.iconImage.getDrawable());
    }
}
