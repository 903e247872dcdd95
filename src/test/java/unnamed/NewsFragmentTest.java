package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The account's "news" entry lists the news that the server gives, a second page once. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void newsEntryOfAccountListsNews() {
        // 25 news: two pages.
        for (int i = 3; i <= 25; i++) {
            StubServer.shared().seed("news").add(com.google.gson.JsonParser.parseString("{\"id\": " + i + ", \"title\": \"Новость " + i
                    + "\", \"excerpt\": \"\", \"content\": \"\", \"date\": \"2026-10-01\"}"));
        }
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Новости и акции"));

        MainHost.click(content, "Новости и акции");
        MainHost.settle(() -> MainHost.texts(content).contains("Сезон простуд"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof NewsFragment);
        String shown = MainHost.texts(content);
        // /v2/news: the seed's two news with their excerpts.
        assertTrue(shown, shown.contains("Новые аптеки"));
        assertTrue(shown, shown.contains("Что взять в аптечку"));
        // The last row asks for page 2 once; its last item ends the list.
        MainHost.settle(() -> MainHost.texts(content).contains("Новость 25") && MainHost.answered());
        assertEquals(MainHost.describe(activity), 1, StubServer.shared().log.stream().filter(r -> r.contains("/v2/news?") && r.contains("page=2")).count());
        assertEquals(25, ((NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).newsItems.size());
    }

    @After
    public void dropNews() {
        while (StubServer.shared().seed("news").size() > 2) StubServer.shared().seed("news").remove(2);
    }
}
