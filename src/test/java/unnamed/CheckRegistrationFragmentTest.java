package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Signed in, the account menu's prize draw opens CheckActivity on the draw's rules from
 * /api/setting/get; its registration tab sends a typed-in receipt, which the server keeps for the
 * user, and its account tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckRegistrationFragmentTest {

    @Test
    public void drawMenuOpensTheDrawAndRegistersAReceipt() {
        StubServer server = StubServer.shared();
        Intent started = MainHost.drawStarted();
        assertEquals(CheckActivity.class.getName(), started.getComponent().getClassName());

        CheckActivity draw = Robolectric.buildActivity(CheckActivity.class, started).setup().get();
        View screen = draw.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(screen).contains("Регистрируйте чеки из аптек"));
        assertTrue(MainHost.texts(screen), MainHost.texts(screen).contains("Как участвовать"));

        MainHost.tap(draw.findViewById(R.id.check_navigation_registration));
        MainHost.settle(() -> draw.findViewById(R.id.cr_manual_upload_button) != null);
        // The form opens ready, with no loader left over it.
        assertEquals(View.GONE, draw.findViewById(R.id.progress_bar).getVisibility());
        MainHost.tap(draw.findViewById(R.id.cr_manual_upload_button));
        ((EditText) draw.findViewById(R.id.cr_manual_fn)).setText("9960440300000000");
        ((EditText) draw.findViewById(R.id.cr_manual_fp)).setText("1234567890");
        ((EditText) draw.findViewById(R.id.cr_manual_fd)).setText("12345");
        ((EditText) draw.findViewById(R.id.cr_manual_sum)).setText("350.50");
        int before = server.state.list("checks").size();
        MainHost.tap(draw.findViewById(R.id.cr_submit_button));
        MainHost.settle(() -> server.state.list("checks").size() > before
                && "Чек успешно зарегистрирован!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(server.log.toString(), before + 1, server.state.list("checks").size());
        JsonObject kept = server.state.list("checks").get(before).getAsJsonObject();
        assertEquals("dGVzdC11c2VyLXRva2Vu", kept.get("userToken").getAsString());
        assertEquals("350.50", kept.get("total").getAsString());
        assertEquals("Чек успешно зарегистрирован!", ShadowToast.getTextOfLatestToast());

        // The account tab lists the user's receipts (/api/user/checks).
        MainHost.tap(draw.findViewById(R.id.check_navigation_account));
        MainHost.settle(() -> MainHost.texts(screen).contains("Участвует в розыгрыше"));
        assertTrue(MainHost.texts(screen), MainHost.texts(screen).contains("Чек на 350.50 ₽"));
    }

    @Test
    public void receiptWithoutTotalIsRefused() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        CheckActivity draw = Robolectric.buildActivity(CheckActivity.class).setup().get();
        MainHost.settle(MainHost::answered);
        MainHost.tap(draw.findViewById(R.id.check_navigation_registration));
        MainHost.settle(() -> draw.findViewById(R.id.cr_manual_upload_button) != null);
        MainHost.tap(draw.findViewById(R.id.cr_manual_upload_button));
        ((EditText) draw.findViewById(R.id.cr_manual_fd)).setText("12345");
        int before = server.state.list("checks").size();
        MainHost.tap(draw.findViewById(R.id.cr_submit_button));
        MainHost.settle(() -> "Укажите сумму чека".equals(ShadowToast.getTextOfLatestToast()) && MainHost.answered());

        assertEquals("Укажите сумму чека", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.state.list("checks").size());
    }

    /** Left while its rules are loading, the draw asks for them again when the rules tab is next opened. */
    @Test
    public void rulesLeftWhileLoadingAreLoadedOnTheNextVisit() {
        StubServer server = StubServer.shared();
        Intent started = MainHost.drawStarted();

        com.android.volley.RequestQueue queue = app.callbacks2.QueueProvider.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getRequestQueue();
        org.robolectric.android.controller.ActivityController<CheckActivity> screen;
        queue.stop();
        try {
            screen = Robolectric.buildActivity(CheckActivity.class, started).setup();
            assertTrue(MainHost.settle(() -> screen.get().findViewById(R.id.cm_title) != null) && !MainHost.answered());
            screen.pause().stop();
        } finally {
            queue.start();
        }
        screen.restart().start().resume();
        CheckActivity draw = screen.get();
        View shown = draw.findViewById(R.id.content_wrapper);
        MainHost.tap(draw.findViewById(R.id.check_navigation_registration));
        MainHost.settle(() -> draw.findViewById(R.id.cr_manual_upload_button) != null);
        MainHost.tap(draw.findViewById(R.id.check_navigation_rules));
        MainHost.settle(() -> server.log.toString().contains("/api/setting/get") && MainHost.texts(shown).contains("Как участвовать"));

        assertTrue(server.log.toString(), server.log.toString().contains("/api/setting/get"));
        assertTrue(MainHost.texts(shown), MainHost.texts(shown).contains("Регистрируйте чеки из аптек"));
    }

    /** The draw's competitions are static: a later test class's draw, as on a new start of the program, asks for them again. */
    @After
    public void forgetTheDraw() {
        CheckMainFragment.competitions.clear();
        CheckMainFragment.firstLoad = true;
    }
}
