package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A news entry of the list opens its page with the text that the server gives. */
@RunWith(RobolectricTestRunner.class)
public class NewsPageFragmentTest {

    @Test
    public void newsEntryOpensItsPage() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Новости и акции"));
        MainHost.click(content, "Новости и акции");
        MainHost.settle(() -> MainHost.texts(content).contains("Сезон простуд"));

        MainHost.click(content, "Сезон простуд");
        MainHost.settle(() -> MainHost.texts(content).contains("Средства от простуды"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof NewsPageFragment);
        // /v2/news/2: the page's own text, which the list does not show.
        assertTrue(MainHost.texts(content), MainHost.texts(content).contains("Средства от простуды есть в наличии."));
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper).getView();
        assertTrue(page.findViewById(R.id.news_page_warning).getVisibility() != View.VISIBLE);
    }
}
