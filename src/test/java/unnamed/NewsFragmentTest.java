package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the account's "news" entry lists the news that the server gives. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void newsEntryOfAccountListsNews() {
        MainActivity activity = MainHost.start();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_account);
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Новости и акции"));

        MainHost.click(content, "Новости и акции");
        MainHost.settle(() -> MainHost.texts(content).contains("Сезон простуд"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof NewsFragment);
        String shown = MainHost.texts(content);
        // /v2/news: the seed's two news with their excerpts.
        assertTrue(shown, shown.contains("Новые аптеки"));
        assertTrue(shown, shown.contains("Что взять в аптечку"));
    }
}
