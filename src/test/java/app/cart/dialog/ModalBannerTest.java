package app.cart.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.MainHost;

/** Home's modal banner: the first start of the day loads /v2/modal-window/all and shows the banner for home; its close icon closes it. */
@RunWith(RobolectricTestRunner.class)
public class ModalBannerTest {

    @Test
    public void homeShowsTheDaysBannerAndItsIconClosesIt() {
        StubServer.shared();
        MainActivity activity = MainHost.start();
        FragmentManager manager = activity.getSupportFragmentManager();
        MainHost.settle(() -> manager.findFragmentByTag("Modal Banner") != null && manager.findFragmentByTag("Modal Banner").getView() != null);
        assertTrue(MainHost.describe(activity), manager.findFragmentByTag("Modal Banner") instanceof PromoDialogFragment);
        String shown = MainHost.texts(manager.findFragmentByTag("Modal Banner").getView());
        assertTrue(shown, shown.contains("Доставка\nЗакажите доставку на дом\n"));

        MainHost.tap(manager.findFragmentByTag("Modal Banner").getView().findViewById(R.id.actionBtn));
        MainHost.settle(() -> manager.findFragmentByTag("Modal Banner") == null);
        assertNull(manager.findFragmentByTag("Modal Banner"));
    }
}
