package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The personal data screen's controls delete the profile, log out on every device, and log out here. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsFragmentTest {

    private static String token() {
        return PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).getString("tokenId", "");
    }

    private static boolean signedOutAccount(MainActivity activity) {
        return AccountFragmentTest.screen(activity) instanceof AccountFragment
                && ((AccountFragment) AccountFragmentTest.screen(activity)).binding.logInWrapper.isShown();
    }

    @Test
    public void deletedProfileSignsOut() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtZGVsZXRl";
        AccountFragmentTest.signInAs(server, token);
        MainActivity activity = AccountFragmentTest.openPersonalData();
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Удалить профиль");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentByTag("DeleteProfileDialog") != null, 1000);
        DeleteProfileDialog dialog = (DeleteProfileDialog) activity.getSupportFragmentManager().findFragmentByTag("DeleteProfileDialog");
        MainHost.tap(dialog.getDialog().findViewById(R.id.delete_profile_confirm));

        AccountFragmentTest.await(activity, () -> signedOutAccount(activity));
        assertFalse(server.state.users.containsKey(token));
        assertEquals("", token());
    }

    @Test
    public void logOutEverywhereEndsTheServerSession() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtZnVsbC1sb2dvdXQ=";
        AccountFragmentTest.signInAs(server, token);
        MainActivity activity = AccountFragmentTest.openPersonalData();
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Выйти на всех устройствах");

        AccountFragmentTest.await(activity, () -> !server.state.users.containsKey(token)
                && ShadowToast.showedToast("Выход со всех устройств успешно произведен"));
    }

    @Test
    public void logOutAfterConfirmationLeavesTheAccountSignedOut() {
        StubServer server = StubServer.shared();
        AccountFragmentTest.signInAs(server, "YWNjdDEtbG9nb3V0");
        MainActivity activity = AccountFragmentTest.openPersonalData();
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Выйти из аккаунта");
        MainHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        AccountFragmentTest.await(activity, () -> signedOutAccount(activity));
        assertEquals("", token());
    }
}
