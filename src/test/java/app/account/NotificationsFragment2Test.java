package app.account;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** From the card account: its personal data's "Настройка уведомлений" row lists the switches; a tap saves one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsFragment2Test {

    @Test
    public void cardAccountNotificationSwitchSaves() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtY2FyZC1ub3RpZmljYXRpb25z";
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, token);
        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().bannerFooterLayout);
        View content = activity.findViewById(R.id.content_wrapper);
        AccountFragmentTest.await(activity, () -> MainHost.texts(content).contains("Настройка уведомлений"));
        MainHost.click(content, "Настройка уведомлений");
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof NotificationsFragment2
                && MainHost.texts(content).contains("Push-уведомления"));
        assertTrue(MainHost.texts(content), MainHost.texts(content).contains("Уведомления о заказах и акциях"));

        // GET /v2/settings/profile-notifications: the e-mail switch is off; a tap saves it on.
        JsonObject user = server.state.users.get(token);
        View title = find(content, "E-mail");
        MainHost.tap(((ViewGroup) title.getParent().getParent()).findViewById(R.id.personalSwitch));
        AccountFragmentTest.await(activity, () -> user.getAsJsonObject("notifications").get("emailNotification").getAsBoolean());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
