package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.InputFragment;
import server.StubServer;

/** Signed in, the account tab shows its menu (the app's version last) and card block; its edit button opens the profile, where a value is edited. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    /** Waits for done; else fails with what the screen shows, read after the wait, once the requests are answered. */
    public static void await(MainActivity activity, java.util.function.BooleanSupplier done) {
        if (!MainHost.settle(done)) throw new AssertionError(MainHost.describe(activity));
    }

    /** Signs in a user of its own (a copy of the seed's, under token), so that the test's changes stay with it. */
    public static JsonObject signInAs(StubServer server, String token) {
        JsonObject user = server.seed("users").get(0).getAsJsonObject().deepCopy();
        user.addProperty("token", token);
        server.state.users.put(token, user);
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenId", token)
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        return user;
    }

    /** The account tab, then its edit button: the personal data screen with the profile listed. */
    static MainActivity openPersonalData() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        await(activity, () -> screen(activity) instanceof AccountFragment
                && MainHost.texts(((AccountFragment) screen(activity)).binding.menuRecycler).contains("История заказов"));
        MainHost.tap(((AccountFragment) screen(activity)).binding.accountEditButton);
        await(activity, () -> screen(activity) instanceof PersonalSettingsFragment
                && MainHost.texts(screen(activity).getView()).contains("Телефон"));
        return activity;
    }

    @Test
    public void profileValueIsEditedFromTheAccountTab() {
        StubServer server = StubServer.shared();
        JsonObject user = signInAs(server, "YWNjdDEtcHJvZmlsZQ==");
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        // The account's answer shows the card block; the signed-in menu is listed.
        await(activity, () -> screen(activity) instanceof AccountFragment
                && ((AccountFragment) screen(activity)).binding.emptyTitle.length() > 0);
        assertTrue(MainHost.describe(activity), MainHost.texts(screen(activity).getView()).contains("История заказов"));
        // Its last row shows the app's version, the manifest's versionName.
        RecyclerView menu = ((AccountFragment) screen(activity)).binding.menuRecycler;
        assertEquals("2.7.1", ((TextView) menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView).getText().toString());

        MainHost.tap(((AccountFragment) screen(activity)).binding.accountEditButton);
        await(activity, () -> screen(activity) instanceof PersonalSettingsFragment
                && MainHost.texts(screen(activity).getView()).contains("Иван"));
        MainHost.click(screen(activity).getView(), "Имя");
        await(activity, () -> screen(activity) instanceof InputFragment);
        ((EditText) activity.findViewById(R.id.email_input)).setText("Пётр");
        MainHost.tap(activity.findViewById(R.id.submit_button));

        await(activity, () -> screen(activity) instanceof PersonalSettingsFragment
                && MainHost.texts(screen(activity).getView()).contains("Пётр"));
        assertEquals("Пётр", user.get("name").getAsString());
    }
}
