package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;


import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The notification preferences list the user's switches; tapping one saves it on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalNotificationsFragmentTest {

    @Test
    public void switchSavesThePreference() {
        StubServer server = StubServer.shared();
        JsonObject user = AccountFragmentTest.signInAs(server, "YWNjdDItbm90aWZpY2F0aW9ucw==");
        // Account, its edit button, then the profile's "Настройка уведомлений" row.
        MainActivity activity = AccountFragmentTest.openPersonalData();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.click(content, "Настройка уведомлений");
        MainHost.settle(() -> MainHost.texts(content).contains("Push-уведомления"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), AccountFragmentTest.screen(activity) instanceof PersonalNotificationsFragment);
        assertTrue(shown, shown.contains("Уведомления о заказах и акциях"));
        assertTrue(shown, shown.contains("Push-уведомления"));
        assertFalse(user.getAsJsonObject("notifications").get("emailNotification").getAsBoolean());

        // The e-mail switch is off; a tap turns it on and sends it under its post key.
        View title = find(content, "E-mail");
        MainHost.tap(((ViewGroup) title.getParent()).findViewById(R.id.item_switch));
        MainHost.settle(() -> user.getAsJsonObject("notifications").get("emailNotification").getAsBoolean());
        assertTrue(server.log.toString(), user.getAsJsonObject("notifications").get("emailNotification").getAsBoolean());
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
