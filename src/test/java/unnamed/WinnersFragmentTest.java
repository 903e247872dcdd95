package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.callbacks2.QueueProvider;
import server.StubServer;

/** The draw's winners tab lists the competition's winners; a phone number finds its own wins. */
@RunWith(RobolectricTestRunner.class)
public class WinnersFragmentTest {

    /** The draw screen restored from its saved state (the phone turned, the process back) is rebuilt once, then stays. */
    @Test
    public void restoredDrawScreenIsRebuiltOnce() throws InterruptedException {
        StubServer.shared();
        MainHost.signIn();
        org.robolectric.android.controller.ActivityController<CheckActivity> draw =
                Robolectric.buildActivity(CheckActivity.class).setup(new android.os.Bundle());
        java.util.Set<CheckActivity> instances = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 200; i++) {
            instances.add(draw.get());
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
        }
        assertTrue(instances.size() + " instances", instances.size() <= 2);
        MainHost.settle(MainHost::answered);
        assertFalse(draw.get().isFinishing());
    }

    @Test
    public void phoneSearchKeepsOnlyThatPhonesWins() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        CheckActivity draw = Robolectric.buildActivity(CheckActivity.class).setup().get();
        View screen = draw.findViewById(R.id.content_wrapper);
        // The draw's own answers (the list of competitions is a static that an earlier draw screen may have filled).
        MainHost.settle(() -> !CheckMainFragment.competitions.isEmpty() && MainHost.answered());
        MainHost.tap(draw.findViewById(R.id.check_navigation_winners));
        MainHost.settle(() -> MainHost.texts(screen).contains("05.12.2026"));
        assertTrue(MainHost.texts(screen), MainHost.texts(screen).contains("12.12.2026"));

        ((EditText) draw.findViewById(R.id.cw_phone)).setText("(917) 000-00-00");
        MainHost.tap(draw.findViewById(R.id.cw_check_button));
        MainHost.settle(() -> server.log.toString().contains("phone=9170000000")
                && MainHost.texts(screen).contains("12.12.2026") && !MainHost.texts(screen).contains("05.12.2026"));

        assertTrue(server.log.toString(), server.log.toString().contains("phone=9170000000"));
        String shown = MainHost.texts(screen);
        assertTrue(shown, shown.contains("12.12.2026"));
        assertTrue(shown, shown.contains("+7 (917) ***-**-00"));
        assertFalse(shown, shown.contains("05.12.2026"));
    }

    /**
     * On a phone's network the answers come after the tab has opened: the winners are shown all the
     * same, and the account tab opened from them still asks for its receipts.
     */
    @Test
    public void answersAfterTheTabOpensAreShown() {
        StubServer server = StubServer.shared();
        CheckActivity draw = openDraw();
        View screen = draw.findViewById(R.id.content_wrapper);
        RequestQueue queue = QueueProvider.getInstance(draw.getApplicationContext()).getRequestQueue();
        queue.stop();
        try {
            MainHost.tap(draw.findViewById(R.id.check_navigation_winners));
            assertTrue(MainHost.settle(() -> shown(draw) instanceof WinnersFragment && shown(draw).isResumed()));
        } finally {
            queue.start();
        }
        MainHost.settle(() -> MainHost.texts(screen).contains("05.12.2026"));
        assertTrue(MainHost.texts(screen), MainHost.texts(screen).contains("05.12.2026"));

        androidx.fragment.app.Fragment winners = shown(draw);
        int sent = server.log.size();
        queue.stop();
        try {
            MainHost.tap(draw.findViewById(R.id.check_navigation_account));
            assertTrue(MainHost.settle(() -> winners.getView() == null && shown(draw).isResumed()));
        } finally {
            queue.start();
        }
        MainHost.settle(() -> server.log.size() > sent && MainHost.answered());
        String asked = server.log.subList(sent, server.log.size()).toString();
        assertTrue(asked, asked.contains("/api/user/checks"));
    }

    /**
     * Past ten winners "Показать ещё" adds the next page under the first; a phone searched after
     * that is searched from its own first page.
     */
    @Test
    public void loadMoreThenPhoneSearchFromItsFirstPage() {
        StubServer server = StubServer.shared();
        CheckActivity draw = openDraw();
        View screen = draw.findViewById(R.id.content_wrapper);
        MainHost.tap(draw.findViewById(R.id.check_navigation_winners));
        MainHost.settle(() -> MainHost.texts(screen).contains("05.12.2026") && MainHost.answered());
        MainHost.tap(draw.findViewById(R.id.cw_load_more_button));
        MainHost.settle(() -> MainHost.texts(screen).contains("26.09.2026") && MainHost.answered());
        String shown = MainHost.texts(screen);
        assertTrue(shown, shown.contains("26.09.2026") && shown.contains("12.12.2026"));

        int sent = server.log.size();
        ((EditText) draw.findViewById(R.id.cw_phone)).setText("(917) 000-00-00");
        MainHost.tap(draw.findViewById(R.id.cw_check_button));
        MainHost.settle(() -> server.log.size() > sent && MainHost.answered());

        String asked = server.log.subList(sent, server.log.size()).toString();
        assertTrue(asked, asked.contains("&page=1&phone=9170000000"));
        shown = MainHost.texts(screen);
        assertTrue(shown, shown.contains("+7 (917) ***-**-00"));
        assertFalse(shown, shown.contains("26.09.2026"));
    }

    /**
     * The draw's loader shows while a winners page is asked for and goes when its answer comes:
     * the first page, the next one, and a next one that the server fails to give (with the error
     * toast).
     */
    @Test
    public void loaderGoesWhenAWinnersPageIsAnsweredOrFails() {
        CheckActivity draw = openDraw();
        View screen = draw.findViewById(R.id.content_wrapper);
        View loader = draw.findViewById(R.id.progress_bar);
        RequestQueue queue = QueueProvider.getInstance(draw.getApplicationContext()).getRequestQueue();
        // On a phone's network the first page comes after the tab has opened.
        queue.stop();
        try {
            MainHost.tap(draw.findViewById(R.id.check_navigation_winners));
            assertTrue(MainHost.settle(() -> shown(draw) instanceof WinnersFragment && shown(draw).isResumed()));
            assertEquals(View.VISIBLE, loader.getVisibility());
        } finally {
            queue.start();
        }
        MainHost.settle(() -> MainHost.texts(screen).contains("05.12.2026") && MainHost.answered());
        assertEquals(View.GONE, loader.getVisibility());

        try {
            System.setProperty("obnerix.server", "http://127.0.0.1:1");
            queue.stop();
            MainHost.tap(draw.findViewById(R.id.cw_load_more_button));
            assertEquals(View.VISIBLE, loader.getVisibility());
            queue.start();
            MainHost.settle(() -> "Ошибка запроса, попробуйте позже".equals(ShadowToast.getTextOfLatestToast()) && MainHost.answered(), 15000);
        } finally {
            queue.start();
            System.setProperty("obnerix.server", StubServer.shared().url());
        }
        assertEquals("Ошибка запроса, попробуйте позже", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loader.getVisibility());
    }

    /** The draw as the user opens it: the account menu's prize draw, on its rules. */
    private static CheckActivity openDraw() {
        CheckActivity draw = Robolectric.buildActivity(CheckActivity.class, MainHost.drawStarted()).setup().get();
        MainHost.settle(() -> !CheckMainFragment.competitions.isEmpty() && MainHost.answered());
        return draw;
    }

    private static androidx.fragment.app.Fragment shown(CheckActivity draw) {
        return draw.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
