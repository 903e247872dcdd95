package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.obnerix.android.MainActivity;
import com.obnerix.android.MainActivityTest;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppUtilsKt;

import server.StubServer;

/**
 * When the store answers the home screen's update check with an update, the update offer
 * opens (the store is Play's own test double of the update manager: Play services are no part of
 * the test machine), and its "Обновить" opens the store's page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {

    @Test
    public void availableUpdateOpensTheOffer() throws Exception {
        StubServer.shared();
        AppUtilsKt.markFirstRunDone(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof MainFragment
                && MainHost.answered());
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        FakeAppUpdateManager store = new FakeAppUpdateManager(main);
        store.setUpdateAvailable(300);
        AppUpdateInfo info = store.getAppUpdateInfo().getResult();

        new MainFragment.UpdateInfoListener(home, 2).onSuccess(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Update Dialog") instanceof UpdateModalFragment);
        String words = MainHost.texts(main.getSupportFragmentManager().findFragmentByTag("Update Dialog").requireView());
        assertTrue(words, words.contains("Доступна новая версия приложения") && words.contains("Обновить") && words.contains("Не сейчас"));
        assertTrue(AppUtilsKt.getPrefString(main, "updateTime") != null);

        // "Обновить", tapped where the offer shows it, closes the offer and opens the store's page of the app.
        // Installed by no store: the store's page is Play's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), null, null);
        MainHost.click(main.getSupportFragmentManager().findFragmentByTag("Update Dialog").requireView(), "Обновить");
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent page = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(page), page != null && String.valueOf(page.getData()).startsWith("market://details"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Update Dialog") == null);
    }
}
