package app.catalog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.MainHost;

/** The shop link /chip opens the chips page with its rules, its gifts and the user's balance. */
@RunWith(RobolectricTestRunner.class)
public class PromoPointsFragmentTest {

    @Test
    public void chipLinkShowsRulesGiftsAndBalance() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/chip")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("1 фишка за каждые 100 ₽ в чеке"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoPointsFragment);
        String shown = MainHost.texts(content);
        // GET /v2/promo-points-page: the rules, the gifts and the balance of the signed-in user.
        assertTrue(shown, shown.contains("Фишки меняются на подарки в аптеке"));
        assertTrue(shown, shown.contains("У вас 0 фишек"));
        // The gifts that the chips buy, each with its price in chips.
        assertTrue(shown, shown.contains("Термос\n30\nфишек"));
    }
}
