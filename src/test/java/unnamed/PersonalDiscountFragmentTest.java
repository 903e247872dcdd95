package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** With personal offers, the account menu's "Персональные предложения" lists the discounted products. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDiscountFragmentTest {

    @Test
    public void personalOffersListDiscountedProducts() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Персональные предложения"));

        MainHost.click(content, "Персональные предложения");
        MainHost.settle(() -> MainHost.texts(content).contains("Витамин C 500 мг №30"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PersonalDiscountFragment);
        // GET /v2/personal-discount: the seed's one discounted product.
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Витамин C 500 мг №30"));
    }
}
