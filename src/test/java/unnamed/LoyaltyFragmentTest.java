package unnamed;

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

/** A product's loyalty card badge opens the programme's page with its products. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyFragmentTest {

    @Test
    public void cardBadgeOpensProgrammeProducts() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment
                && MainHost.texts(content).contains("Клуб друзей «Примерная аптека»"));

        MainHost.tap(((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).binding.discountCardWrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof LoyaltyFragment
                && MainHost.texts(content).contains("Парацетамол таб. 500 мг №20") && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof LoyaltyFragment);
        String shown = MainHost.texts(content);
        // GET /v2/loyalty?id=: the programme's text and its products.
        assertTrue(shown, shown.contains("Скидка 5% по карте клуба на товары программы"));
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
    }
}
