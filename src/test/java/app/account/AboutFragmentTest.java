package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainFragmentTest;
import unnamed.MainHost;
import unnamed.PageAppFragment;

/** The account's "about" entry lists the info pages; a page's row opens the page's text. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void aboutListsPagesAndARowOpensThePage() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("О приложении"));
        MainHost.click(content, "О приложении");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AboutFragment
                && ((AboutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).binding.recyclerView.getAdapter() != null
                && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AboutFragment);
        assertTrue(MainHost.texts(content), MainHost.texts(content).contains("Версия: 2.7.1"));
        // The Kotlin screen's title in the shell bar, and no «Личный кабинет» left in the Java screens' bar under it.
        assertEquals("О приложении|", MainFragmentTest.titles(activity));

        // /v2/page-app lists the seed's one page; its row opens /v2/page-app/1.
        RecyclerView pages = ((AboutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).binding.recyclerView;
        MainHost.texts(content);
        MainHost.tap(pages.findViewHolderForAdapterPosition(0).itemView);
        MainHost.settle(() -> MainHost.texts(content).contains("Заказ лекарств"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PageAppFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Заказ лекарств с доставкой и самовывозом."));
    }
}
