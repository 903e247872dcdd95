package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The home screen offers a user with spins left the fortune wheel; taking the offer opens the wheel's page in the web view. */
@RunWith(RobolectricTestRunner.class)
public class PromoDialogFragmentTest {

    @Test
    public void fortuneOfferOpensWheelPage() {
        StubServer server = StubServer.shared();
        // A user of its own (a copy of the seed's) who has a spin left.
        JsonObject user = server.seed("users").get(0).getAsJsonObject().deepCopy();
        user.addProperty("token", "Zm9ydHVuZS11c2Vy");
        user.addProperty("fortuneSpins", 1);
        server.state.users.put("Zm9ydHVuZS11c2Vy", user);
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenId", "Zm9ydHVuZS11c2Vy")
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        // The home asks for the wheel once a run of the program.
        AppConstants.fortuneLoaded = false;
        MainActivity activity = MainHost.start();
        MainHost.settle(() -> byTag(activity, "Fortune Banner") instanceof FortuneDialog && byTag(activity, "Fortune Banner").getView() != null);
        assertTrue(MainHost.describe(activity), byTag(activity, "Fortune Banner") instanceof FortuneDialog);
        assertTrue(MainHost.texts(byTag(activity, "Fortune Banner").getView()).contains("Колесо фортуны"));

        MainHost.tap(byTag(activity, "Fortune Banner").getView().findViewById(R.id.fortune_first_button));
        MainHost.settle(() -> byTag(activity, "Web View Fortune Dialog") instanceof PromoDialogFragment
                && ((PromoDialogFragment) byTag(activity, "Web View Fortune Dialog")).webView != null);

        assertTrue(MainHost.describe(activity), byTag(activity, "Web View Fortune Dialog") instanceof PromoDialogFragment);
        assertEquals("https://promo.example/fortune?token=Zm9ydHVuZS11c2Vy&type=3",
                shadowOf(((PromoDialogFragment) byTag(activity, "Web View Fortune Dialog")).webView).getLastLoadedUrl());
    }

    private static Fragment byTag(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
