package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The home screen's pharmacy choice lists the town's pharmacies; the one tapped is kept (drugstore_id) and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDrugstoreDialogTest {

    @Test
    public void choosingAPharmacyKeepsItAndShowsItOnHome() {
        StubServer.shared();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().remove("drugstore_id").remove("drugstore_address")
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        MainActivity activity = MainHost.start();
        MainHost.settle(() -> screen(activity) instanceof MainFragment && ((MainFragment) screen(activity)).binding != null);
        MainHost.tap(((MainFragment) screen(activity)).binding.chooseDrugstoreCall);

        // /v2/drugstore?location=10: the town's two pharmacies.
        MainHost.settle(() -> dialog(activity) != null && dialog(activity).drugstoreAdapter != null);
        ChangeDrugstoreDialog dialog = dialog(activity);
        assertEquals(MainHost.describe(activity), 2, dialog.drugstoreAdapter.getItemCount());
        MainHost.click(dialog.binding.root, "Уфа, пр. Октября, 10");
        MainHost.settle(() -> screen(activity) instanceof MainFragment && ((MainFragment) screen(activity)).binding != null
                && "101".equals(PrefsHelper.getPreferences(activity).getString("drugstore_id", null)) && MainHost.answered());

        assertEquals("101", PrefsHelper.getPreferences(activity).getString("drugstore_id", null));
        View content = activity.findViewById(R.id.content_wrapper);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
    }

    /** The delivery filter, shown where the town's delivery check says Yandex delivers, leaves only the pharmacies that deliver (the server's yandexExpressDelivery). */
    @Test
    public void deliveryFilterLeavesPharmaciesThatDeliver() {
        StubServer.shared();
        MainActivity activity = MainHost.start();
        MainHost.settle(() -> screen(activity) instanceof MainFragment && ((MainFragment) screen(activity)).binding != null);
        MainHost.tap(((MainFragment) screen(activity)).binding.chooseDrugstoreCall);
        MainHost.settle(() -> dialog(activity) != null && dialog(activity).drugstoreAdapter != null);
        ChangeDrugstoreDialog dialog = dialog(activity);
        MainHost.tap(dialog.binding.yandexWrapper);
        MainHost.settle(() -> dialog.drugstoreAdapter.getItemCount() == 1);

        assertEquals(1, dialog.drugstoreAdapter.getItemCount());
        String shown = MainHost.texts(dialog.binding.drugstoreItems);
        assertTrue(shown, shown.contains("Уфа, ул. Ленина, 1") && !shown.contains("Октября"));
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    static ChangeDrugstoreDialog dialog(MainActivity activity) {
        return (ChangeDrugstoreDialog) activity.getSupportFragmentManager().findFragmentByTag("Change Drugstore");
    }
}
