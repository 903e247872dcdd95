package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
