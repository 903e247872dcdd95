package app.account;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.catalog.CartFragment4;
import app.catalog.FeedbackFragment;
import app.database.CartDatabase;
import app.model.ProductListing;
import server.StubServer;
import unnamed.MainHost;

/** Signed out, the account screen that the cart's card hint opens leads to the feedback form in the screen's own place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountMenuTest {

    @Test
    public void feedbackItemOpensTheFeedbackForm() {
        MainActivity main = openAccount();
        MainHost.tap(main.findViewById(R.id.account_layout_3));
        assertTrue(MainHost.describe(main), MainHost.settle(() -> screen(main) instanceof FeedbackFragment));
    }

    /** The region screen's subtitle (CategoryBackClickListener) leads back to the account in the same place. */
    @Test
    public void regionScreenLeadsBackToTheAccount() {
        MainActivity main = openAccount();
        MainHost.tap(((AccountFragment) screen(main)).binding.fourthView);
        assertTrue(MainHost.describe(main), MainHost.settle(() -> screen(main) instanceof AccountRegionFragment && MainHost.answered()));
        MainHost.tap(main.binding.labelTwo);
        assertTrue(MainHost.describe(main), MainHost.settle(() -> screen(main) instanceof AccountFragment));
    }

    private static MainActivity openAccount() {
        StubServer.shared();
        // Enough in the cart for a promo point, so the cart shows the card hint; the day's modal banner already shown.
        new CartDatabase(RuntimeEnvironment.getApplication()).insert(new ProductListing(1000, 100, "Парацетамол", "Фармстандарт",
                "ул. Ленина, 1", 45.5, 5, 4, null, null, "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        unnamed.PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        MainActivity main = MainHost.start();
        MainHost.tap(main.findViewById(R.id.navigation_cart));
        assertTrue(MainHost.describe(main), MainHost.settle(() -> cardLink(main) != null));
        MainHost.tapLink(((CartFragment4) screen(main)).binding.extraThreeText);
        assertTrue(MainHost.describe(main), MainHost.settle(() -> screen(main) instanceof AccountFragment && MainHost.answered()));
        return main;
    }

    /** The cart tab stays the current section (static), which a later test class's own cart tab mustn't inherit. */
    @After
    public void leaveTheCart() {
        MainActivity.currentSection = "";
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    private static ClickableSpan cardLink(MainActivity main) {
        if (!(screen(main) instanceof CartFragment4) || ((CartFragment4) screen(main)).binding == null) return null;
        CharSequence text = ((CartFragment4) screen(main)).binding.extraThreeText.getText();
        if (!(text instanceof Spanned)) return null;
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        return links.length == 0 ? null : links[0];
    }
}
