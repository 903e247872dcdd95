package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cart.dialog.TelegramAuthDialog;
import server.StubServer;

/**
 * The sign-in screen's Telegram button opens the Telegram dialog; its login button asks the server for a
 * login link, the Telegram step listens on the sign-in socket, and the confirmation that arrives there signs the
 * user in with the token that telegram-check issues, and the sign-in screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TelegramAuthTest {

    @Test
    public void telegramConfirmationSignsIn() {
        StubServer server = StubServer.shared();
        server.log.clear();
        String before = token();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        MainHost.settle(MainHost::answered);
        // The terms check mark, as the user ticks it.
        if (!PhoneAuthFragment.phoneValid) MainHost.tap(activity.findViewById(R.id.auth_confirm_wrapper));
        ((EditText) activity.findViewById(R.id.auth_phone_input)).setText("(912) 345-67-89");
        MainHost.tap(activity.findViewById(R.id.auth_telegram_button));
        assertTrue(MainHost.settle(() -> dialog(activity) != null && dialog(activity).getDialog() != null));
        MainHost.tap(dialog(activity).getDialog().findViewById(R.id.telegram_auth_button_2));
        assertTrue(MainHost.describe(activity), MainHost.settle(activity::isFinishing, 10000));
        assertTrue(asked(server, "GET /socket.io") && asked(server, "POST /v2/auth/telegram-check"));
        assertTrue(!token().equals(before) && server.state.users.containsKey(token()));
    }

    @Test
    public void numberThatIsNotMobileIsRefused() {
        StubServer.shared();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        MainHost.settle(MainHost::answered);
        if (!PhoneAuthFragment.phoneValid) MainHost.tap(activity.findViewById(R.id.auth_confirm_wrapper));
        ((EditText) activity.findViewById(R.id.auth_phone_input)).setText("(812) 345-67-89");
        MainHost.tap(activity.findViewById(R.id.auth_telegram_button));
        MainHost.settle(MainHost::answered);
        assertNull(dialog(activity));
        assertEquals(activity.getString(R.string.warning_valid_phone), ShadowToast.getTextOfLatestToast());
    }

    /** The sign-in leaves static state (signed in, open the account next) that later test classes mustn't inherit. */
    @After
    public void signOut() {
        AppConstants.authorized = false;
        com.obnerix.android.MainActivity.openAccountOnResume = false;
    }

    private static boolean asked(StubServer server, String request) {
        synchronized (server) {
            return server.log.stream().anyMatch(r -> r.startsWith(request));
        }
    }

    private static String token() {
        return PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).getString("tokenId", "");
    }

    private static TelegramAuthDialog dialog(AuthActivity activity) {
        return (TelegramAuthDialog) activity.getSupportFragmentManager().findFragmentByTag("Auth Telegram");
    }
}
