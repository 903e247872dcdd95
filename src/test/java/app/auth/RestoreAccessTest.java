package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.RestoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountFragment;
import app.callbacks2.QueueProvider;
import app.catalog.CartFragment4;
import app.database.CartDatabase;
import app.model.ProductListing;
import server.StubServer;
import unnamed.MainHost;

/**
 * Signed out, the cart's loyalty-card hint leads to the account screen, whose restore card opens the
 * restore screen; the address typed there goes to the server, whose answer is shown and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreAccessTest {

    @Test
    public void restoreRequestIsSentAndAnswered() {
        StubServer server = StubServer.shared();
        Activity restore = openRestore().get();
        ((EditText) restore.findViewById(R.id.restore_access_input)).setText("user@example.org");
        MainHost.tap(restore.findViewById(R.id.restore_access_button));
        assertTrue(server.log.toString(), MainHost.settle(restore::isFinishing));
        assertTrue(server.log.toString().contains("POST /v2/auth/restore-access"));
        assertEquals("Инструкция отправлена", ShadowToast.getTextOfLatestToast());
    }

    /** Turned while it is open, the restore screen shows its own progress while the request runs, and is answered. */
    @Test
    public void restoreScreenTurnedShowsItsProgress() {
        StubServer server = StubServer.shared();
        Activity restore = openRestore().recreate().get();
        MainHost.settle(() -> restore.findViewById(R.id.restore_access_input) != null);
        ((EditText) restore.findViewById(R.id.restore_access_input)).setText("user@example.org");
        RequestQueue queue = QueueProvider.getInstance(restore.getApplicationContext()).getRequestQueue();
        queue.stop();
        try {
            MainHost.tap(restore.findViewById(R.id.restore_access_button));
            assertTrue(restore.findViewById(R.id.restore_progress).isShown());
        } finally {
            queue.start();
        }
        assertTrue(server.log.toString(), MainHost.settle(restore::isFinishing));
        assertEquals("Инструкция отправлена", ShadowToast.getTextOfLatestToast());
    }

    /** Signed out, opens the restore screen as the user does: the cart's card hint, then the account's restore card. */
    private static ActivityController<RestoreActivity> openRestore() {
        // 4 × 45.5: enough for a promo point, so the cart shows the card hint.
        new CartDatabase(RuntimeEnvironment.getApplication()).insert(new ProductListing(1000, 100, "Парацетамол", "Фармстандарт",
                "ул. Ленина, 1", 45.5, 5, 4, null, null, "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        // Signed out, with the day's modal banner already shown, as the cart's own test opens it.
        unnamed.PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        MainActivity main = MainHost.start();
        MainHost.tap(main.findViewById(R.id.navigation_cart));
        assertTrue(MainHost.describe(main), MainHost.settle(() -> cardLink(main) != null));
        MainHost.tapLink(((CartFragment4) screen(main)).binding.extraThreeText);
        assertTrue(MainHost.describe(main), MainHost.settle(() -> screen(main) instanceof AccountFragment
                && main.findViewById(R.id.account_card) != null));
        MainHost.tap(main.findViewById(R.id.account_card));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RestoreActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RestoreActivity> restore = Robolectric.buildActivity(RestoreActivity.class, intent).setup();
        MainHost.settle(() -> restore.get().findViewById(R.id.restore_access_input) != null);
        return restore;
    }

    /** The cart tab stays the current section (static), which a later test class's own cart tab mustn't inherit. */
    @After
    public void leaveTheCart() {
        MainActivity.currentSection = "";
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    /** The link of the cart's card hint, once the cart shows it. */
    private static ClickableSpan cardLink(MainActivity main) {
        if (!(screen(main) instanceof CartFragment4) || ((CartFragment4) screen(main)).binding == null) return null;
        CharSequence text = ((CartFragment4) screen(main)).binding.extraThreeText.getText();
        if (!(text instanceof Spanned)) return null;
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        return links.length == 0 ? null : links[0];
    }
}
